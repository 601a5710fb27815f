package mods.PamHarvestCraft;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemFood;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * A crop that is food and also a seed: used on the soil's top face it plants, otherwise a
 * right-click eats it.
 */
public class ItemPamSeedFood extends ItemFood
{
	private int cropID;
	private int soilID;

	public ItemPamSeedFood(int id, int heal, float saturation, int cropID, int soilID)
	{
		// Passes false as the last ItemFood argument, where ItemPamFood takes wolfFood.
		super(id, heal, saturation, false);
		this.cropID = cropID;
		this.soilID = soilID;
		this.func_77637_a(CreativeTabs.field_78035_l);
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Uses the same soil, side and stack rules as ItemPamSeed. Returns false when nothing was
		// planted.
		return ItemPamSeed.plant(stack, player, world, x, y, z, side, cropID, soilID);
	}
}
