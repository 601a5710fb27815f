package appeng.tools;

import appeng.common.AppEngTextureRegistry;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** Shakes the block it is used on apart: it breaks and drops as if mined, for 800 AE. */
public class toolVibrationCatalyst extends toolChargeable
{
	public toolVibrationCatalyst(int id) {
		super( id, "toolVibrationCatalyst", AppEngTextureRegistry.Items.VibrationCatalyst, 100000 );
	}

	@Override
	public boolean func_77648_a(ItemStack is, EntityPlayer p, World w, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// Power is checked last, so the 800 AE is spent only when the block is going to break.
		if ( w.func_72799_c( x, y, z ) || !p.func_82247_a( x, y, z, side, is ) || !usePower( is, 800 ) )
			return false;
		w.func_94578_a( x, y, z, true );
		return true;
	}
}
