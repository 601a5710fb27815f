package mods.PamHarvestCraft;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/**
 * A seed that plants its crop on top of the soil block (farmland) when used on it.
 */
public class ItemPamSeed extends Item implements IPlantable
{
	private int cropID;
	private int soilID;

	public ItemPamSeed(int id, int cropID, int soilID)
	{
		super(id);
		this.cropID = cropID;
		this.soilID = soilID;
		this.func_77637_a(CreativeTabs.field_78035_l);
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// False means nothing was planted and the stack is unchanged.
		return plant(stack, player, world, x, y, z, side, cropID, soilID);
	}

	/**
	 * Plants the crop above the clicked top face of the soil, if the space above is air, and uses
	 * one item unless the player is in creative mode.
	 */
	static boolean plant(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, int cropID, int soilID)
	{
		// Only side 1 is accepted. func_82247_a must hold for both the soil block and the block
		// above it.
		if (side != 1 || !player.func_82247_a(x, y, z, side, stack) || !player.func_82247_a(x, y + 1, z, side, stack))
		{
			return false;
		}
		// The clicked block must be exactly soilID and the space above must be empty, so planting
		// never replaces an existing block.
		if (world.func_72798_a(x, y, z) != soilID || !world.func_72799_c(x, y + 1, z))
		{
			return false;
		}
		world.func_94575_c(x, y + 1, z, cropID);
		if (!player.field_71075_bZ.field_75098_d)
		{
			--stack.field_77994_a;
		}
		return true;
	}

	@Override
	public EnumPlantType getPlantType(World world, int x, int y, int z)
	{
		return EnumPlantType.Crop;
	}

	@Override
	public int getPlantID(World world, int x, int y, int z)
	{
		return cropID;
	}

	@Override
	public int getPlantMetadata(World world, int x, int y, int z)
	{
		// A freshly planted crop always starts at stage 0.
		return 0;
	}
}
