/*
 * Applies furnace recipes to the clicked block, with a maximum charge of 200000. The world block
 * and its metadata form a one-item stack. If that stack smelts into something whose id names a
 * registered block, the world block is replaced with the result's id and damage.
 */
package appeng.tools;

import appeng.common.AppEngTextureRegistry;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.world.World;

/** Heats the block it is used on: a block that smelts into a block becomes it, for 1600 AE. */
public class toolEntropyAccelerator extends toolChargeable
{
	public toolEntropyAccelerator(int id) {
		super( id, "toolEntropyAccelerator", AppEngTextureRegistry.Items.EntropyAccelerator, 200000 );
	}

	@Override
	public boolean func_77648_a(ItemStack is, EntityPlayer p, World w, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		ItemStack out = FurnaceRecipes.func_77602_a().getSmeltingResult( new ItemStack( w.func_72798_a( x, y, z ), 1, w.func_72805_g( x, y, z ) ) );
		// A missing result, a non-block id, a failed func_82247_a check or too little power each
		// end the use before any change; power is checked last, so it is spent only when the block
		// will change.
		if ( out == null || out.field_77993_c >= Block.field_71973_m.length || Block.field_71973_m[out.field_77993_c] == null
				|| !p.func_82247_a( x, y, z, side, is ) || !usePower( is, 1600 ) )
			return false;
		w.func_72832_d( x, y, z, out.field_77993_c, out.func_77960_j(), 3 );
		return true;
	}
}
