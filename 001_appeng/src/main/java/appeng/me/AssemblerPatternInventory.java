/*
 * Views a pattern ItemStack as a recipe stored in its NBT. Every read and write goes straight to
 * that tag with no caching, so changes show up at once for other holders of the stack.
 * getCraftingInv turns the pattern into a 3x3 crafting grid, drawing one item per ingredient from
 * a pool. If any ingredient is missing, it returns what was taken to the pool and gives null.
 * getRecipeOutput then asks the vanilla recipe manager what that grid makes.
 */
package appeng.me;

import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.gui.ContainerNull;
import appeng.util.Platform;
import appeng.util.inv.AdaptorList;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** A crafting pattern kept in its ItemStack's NBT: grid entries "#0".."#8" and the output "out". */
public class AssemblerPatternInventory implements IAssemblerPattern
{
	/**
	 * This is the caller's stack, held by reference, so encodePattern changes it in place.
	 */
	final ItemStack pattern;
	TileEntity iface;

	AssemblerPatternInventory(ItemStack is) {
		pattern = is;
	}

	/** null for a null stack. */
	public static AssemblerPatternInventory getAssemblerPattern(ItemStack is)
	{
		return is == null ? null : new AssemblerPatternInventory(is);
	}

	static ItemStack load(NBTTagCompound data, String key)
	{
		// A missing key gives null, so an unencoded pattern has an empty matrix and no output.
		return data.func_74764_b(key) ? ItemStack.func_77949_a(data.func_74775_l(key)) : null;
	}

	@Override
	public boolean isEncoded()
	{
		// A pattern counts as encoded as soon as it has an output, whatever its grid holds.
		return getOutput() != null;
	}

	@Override
	public ItemStack[] getCraftingMatrix()
	{
		NBTTagCompound data = Platform.openNbtData(pattern);
		ItemStack[] m = new ItemStack[9];
		for (int x = 0; x < 9; x++)
			m[x] = load(data, "#" + x);
		return m;
	}

	@Override
	public ItemStack getOutput()
	{
		return load(Platform.openNbtData(pattern), "out");
	}

	@Override
	public void encodePattern(ItemStack[] matrix, ItemStack output)
	{
		// matrix needs at least 9 entries. Null entries remove their key, so ingredients from an
		// earlier encoding do not remain.
		NBTTagCompound data = Platform.openNbtData(pattern);
		for (int x = 0; x < 9; x++)
			if ( matrix[x] == null )
				data.func_82580_o("#" + x);
			else
				data.func_74766_a("#" + x, matrix[x].func_77955_b(new NBTTagCompound()));
		if ( output == null )
			data.func_82580_o("out");
		else
			data.func_74766_a("out", output.func_77955_b(new NBTTagCompound()));
	}

	@Override
	public List condensedRequirements()
	{
		List out = new ArrayList();
		AdaptorList l = new AdaptorList(out);
		for (ItemStack is : getCraftingMatrix())
			l.addItems(is);
		return out;
	}

	@Override
	public InventoryCrafting getCraftingInv(World w, IMEInventory pool, List missing, List used)
	{
		ItemStack[] m = getCraftingMatrix();
		InventoryCrafting ic = new InventoryCrafting(new ContainerNull(), 3, 3);
		List taken = new ArrayList();
		for (int x = 0; x < 9; x++)
			if ( m[x] != null )
			{
				// The pattern's stored count is ignored: each slot needs exactly one item, taken
				// from a copy so the pattern stays unchanged.
				ItemStack one = m[x].func_77946_l();
				one.field_77994_a = 1;
				// With no pool, the grid is filled from the pattern alone, as a preview, and
				// nothing is extracted.
				ItemStack got = pool == null ? one : Platform.extractItems(pool, one);
				if ( got == null && missing != null )
					missing.add(one);
				if ( got != null )
					taken.add(got);
				ic.func_70299_a(x, got);
			}
		// Example: 5 filled slots with only 4 extracted means the 4 go back to the pool and null
		// is returned, while missing already lists the shortfall. With no pool, taken always
		// equals the filled count, so this never happens.
		if ( pool != null && taken.size() < filledSlotCount(m) )
		{
			for (Object is : taken)
				Platform.addItems(pool, (ItemStack) is);
			return null;
		}
		// used only gets the extracted stacks when the grid is complete.
		if ( used != null )
			used.addAll(taken);
		return ic;
	}

	static int filledSlotCount(ItemStack[] m)
	{
		int n = 0;
		for (ItemStack is : m)
			if ( is != null )
				n++;
		return n;
	}

	@Override
	public ItemStack getRecipeOutput(InventoryCrafting ic, World w)
	{
		// Vanilla recipe lookup, which gives null when no recipe matches the grid.
		return CraftingManager.func_77594_a().func_82787_a(ic, w);
	}

	@Override
	public TileEntity getInterface()
	{
		return iface;
	}

	public void setInterface(TileEntity te)
	{
		iface = te;
	}

	/** Whether the stack's item, or the mod's sub-item of its damage, is a pattern item. */
	public static boolean isPatternItem(ItemStack is)
	{
		// is must not be null; its item is read without a check.
		Object o = is.func_77973_b();
		if ( o instanceof appeng.common.base.AppEngMultiItem )
			o = ((appeng.common.base.AppEngMultiItem) o).getSubItem(is.func_77960_j());
		return o instanceof appeng.api.me.items.IAssemblerPatternItem;
	}
}
