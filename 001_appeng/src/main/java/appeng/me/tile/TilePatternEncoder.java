/*
 * Keeps a 10-slot recipe inventory (slots 0 to 8 form a 3x3 grid, slot 9 the result) and a 2-slot
 * storage (slot 0 blank patterns, slot 1 the pattern being worked on). Editing the grid looks up a
 * matching recipe and puts its output in slot 9, and changing storage loads an encoded pattern's
 * matrix and output back into the recipe slots. A redstone pulse writes the current grid and
 * output into the pattern in slot 1, first turning a blank from slot 0 into an encoded pattern
 * item if needed. Only storage is saved, and the inventory methods forward to it.
 */
package appeng.me.tile;

import appeng.api.Items;
import appeng.api.Materials;
import appeng.api.Util;
import appeng.api.me.util.IAssemblerPattern;
import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngTextureRegistry;
import appeng.common.IInventoryNotifyable;
import appeng.common.base.AppEngTile;
import appeng.gui.ContainerNull;
import appeng.interfaces.InvOperation;
import appeng.util.Platform;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;

public class TilePatternEncoder extends AppEngTile implements IInventory, ISidedInventory, IInventoryNotifyable
{

	/**
	 * Edited only through the GUI container and this class; it is not exposed as sided slots and
	 * not written to NBT.
	 */
	public AppEngInternalInventory recipe;
	public AppEngInternalInventory storage;

	@Override
	public boolean requiresRedstoneUpdates()
	{
		return true;
	}

	@Override
	public void InvChanged(IInternalInventory appEngInternalInventory, int slot, InvOperation newSub)
	{
		if ( recipe != null && appEngInternalInventory == storage )
		{
			ItemStack patternStack = storage.func_70301_a(1);
			if ( patternStack != null && Util.isAssemblerPattern(patternStack) )
			{
				IAssemblerPattern pattern = Util.getAssemblerPattern(storage.func_70301_a(1));

				// A pattern that is not encoded leaves the current grid and output as they are.
				if ( pattern.isEncoded() )
				{
					ItemStack[] matrix = pattern.getCraftingMatrix();
					// Copies the first nine matrix entries, so the pattern's matrix must have at
					// least nine.
					for (int x = 0; x < 9; x++)
						recipe.func_70299_a(x, matrix[x]);
					recipe.func_70299_a(9, pattern.getOutput());
				}
			}
			triggerContainerUpdate();
		}
		else if ( recipe != null && appEngInternalInventory == recipe )
		{
			// Only grid slots recompute the output. Slot 9 follows the grid: empty when no recipe
			// matches.
			if ( slot >= 0 && slot <= 8 )
			{
				// A fresh 3x3 crafting inventory is filled in slot order, so grid slot 4 is the
				// centre cell.
				InventoryCrafting craftingInv = new InventoryCrafting(new ContainerNull(), 3, 3);

				for (int x = 0; x < 9; x++)
					craftingInv.func_70299_a(x, recipe.func_70301_a(x));

				recipe.func_70299_a(9, Platform.findMatchingRecipeOutput(craftingInv, field_70331_k));
			}

			triggerContainerUpdate();
		}
	}

	@Override
	public void pulseRedStone()
	{
		ItemStack pattern = storage.func_70301_a(1);
		// Without a result in slot 9 the pulse does nothing, so no blank is consumed.
		if ( recipe.func_70301_a(9) != null )
		{
			if ( pattern == null )
				pattern = storage.func_70298_a(0, 1);

			if ( pattern != null )
			{
				// A blank is swapped for a copy of the encoded pattern item placed in slot 1; the
				// blank removed from slot 0 is not returned.
				if ( Platform.isSameItem(pattern, Materials.matBlankPattern) )
				{
					pattern = Items.itemEncodedAsemblerPattern.func_77946_l();
					storage.func_70299_a(1, pattern);
				}

				// When the stack is not a pattern, nothing is encoded and slot 1 is left as it
				// was.
				IAssemblerPattern ap = Util.getAssemblerPattern(pattern);
				if ( ap != null )
				{
					ItemStack[] cm = new ItemStack[9];
					cm[0] = recipe.func_70301_a(0);
					cm[1] = recipe.func_70301_a(1);
					cm[2] = recipe.func_70301_a(2);
					cm[3] = recipe.func_70301_a(3);
					cm[4] = recipe.func_70301_a(4);
					cm[5] = recipe.func_70301_a(5);
					cm[6] = recipe.func_70301_a(6);
					cm[7] = recipe.func_70301_a(7);
					cm[8] = recipe.func_70301_a(8);
					ap.encodePattern(cm, recipe.func_70301_a(9));

					// Slot 1 is set again after encoding so the updated stack is stored back in
					// the inventory.
					storage.func_70299_a(1, pattern);
					triggerContainerUpdate();
				}
			}
		}
	}

	public TilePatternEncoder() {
		// recipe is created before storage.
		recipe = new AppEngInternalInventory(this, 10);
		storage = new AppEngInternalInventory(this, 2);
	}

	@Override
	public void func_70307_a(NBTTagCompound tagCompound)
	{
		super.func_70307_a(tagCompound);
		storage.readFromNBT(tagCompound.func_74775_l("storage"));
		// Passing storage selects the storage branch of InvChanged; the slot is not used there.
		// The recipe grid, which is not saved, is rebuilt from the loaded pattern only when that
		// pattern is encoded.
		InvChanged(storage, -1, InvOperation.load);
	}

	@Override
	public void func_70310_b(NBTTagCompound tagCompound)
	{
		super.func_70310_b(tagCompound);
		NBTTagCompound tag = new NBTTagCompound();
		storage.writeToNBT(tag);

		tagCompound.func_74766_a("storage", tag);
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection dir)
	{
		if ( ForgeDirection.DOWN == dir )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		if ( ForgeDirection.UP == dir )
			return AppEngTextureRegistry.Blocks.BlockPatternEncoder.get();
		else
			return AppEngTextureRegistry.Blocks.BlockPatternEncoderSide.get();
	}

	@Override
	public int func_70302_i_()
	{
		// External inventory access sees only the two storage slots, never the recipe grid.
		return storage.func_70302_i_();
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return storage.func_70301_a(slot);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		return storage.func_70298_a(slot, amount);
	}

	@Override
	public ItemStack func_70304_b(int r)
	{
		// Returns null and leaves storage untouched.
		return null;
	}

	@Override
	public void func_70299_a(int slot, ItemStack ItemStack)
	{
		storage.func_70299_a(slot, ItemStack);
	}

	@Override
	public String func_70303_b()
	{
		return "Pattern Encoder";
	}

	@Override
	public int func_70297_j_()
	{
		return storage.func_70297_j_();
	}

	@Override
	public void func_70295_k_()
	{

	}

	@Override
	public void func_70305_f()
	{

	}

	public boolean func_94042_c() {
		return false;
	}

	@Override
	public boolean func_94041_b(int i, ItemStack stack)
	{
		// Slot 1 accepts only encoded pattern items; every other slot accepts only blank patterns.
		if ( i == 1 )
			return Platform.isSameItemType(stack, Items.itemEncodedAsemblerPattern);
		else
			return Platform.isSameItemType(stack, Materials.matBlankPattern);
	}

	int[] input = { 0 };
	int[] outputs = { 1 };

	@Override
	public int[] func_94128_d(int s)
	{
		// Top and bottom faces expose slot 1 (finished patterns); the four horizontal faces expose
		// slot 0 (blanks).
		ForgeDirection dir = ForgeDirection.getOrientation(s);
		if ( dir == ForgeDirection.UP || dir == ForgeDirection.DOWN )
			return outputs;
		else
			return input;
	}

	@Override
	public boolean func_102007_a(int j, ItemStack itemstack, int k)
	{
		// Insertion follows the same per-slot item rule; extraction below is allowed for any item.
		return func_94041_b(j, itemstack);
	}

	@Override
	public boolean func_102008_b(int j, ItemStack itemstack, int k)
	{
		return true;
	}

	public void clearConfig() {
		// Empties all ten recipe slots including the output; the storage slots and the pattern in
		// them are not changed.
		for (int x = 0; x < recipe.func_70302_i_(); x++)
			recipe.func_70299_a(x, null);
		triggerContainerUpdate();
	}

}
