package mods.PamHarvestCraft.misc.vanillastorage;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

/**
 * Item form of the vanilla crates: the damage is the kind, placed as the block's metadata, with a
 * name of its own per kind.
 */
public class ItemPamVanillaStorage extends ItemBlock
{
	public ItemPamVanillaStorage(int id)
	{
		super(id);
		// No durability and has subtypes, so the damage value is free to carry the crate kind.
		this.func_77656_e(0);
		this.func_77627_a(true);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_77617_a(int damage)
	{
		return PamHCVanillastorage.pamvanillablockStorage.func_71858_a(2, damage);
	}

	@Override
	public int func_77647_b(int damage)
	{
		return damage;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		// Example: damage 3 gives vanillastorage_3, one name for each kind.
		return "vanillastorage_" + stack.func_77960_j();
	}
}
