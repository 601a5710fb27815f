/*
 * A facing block whose front face refuses grid connections, and which stores the dropped item
 * entities passed to addItem. Storage is paid for up front through the grid's power-for-addition
 * call. What the cells reject is refunded. The entity's stack then shrinks by what was kept, and
 * the entity is removed when nothing is left. The front texture shows whether the block is
 * powered.
 */
package appeng.me.tile;

import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.util.IGridInterface;
import appeng.common.AppEngTextureRegistry;
import appeng.me.basetiles.TileMEFacing;
import appeng.util.Platform;


import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;

/** Takes dropped items that touch it into its grid's storage; its plane face does not join the grid. */
public class TileTransitionPlane extends TileMEFacing implements IGridMachine, IDirectionalMETile
{

	public void cycleOrientation()
	{
		// Steps through the six directions in ordinal order, wrapping from 5 back to 0.
		orientation = ForgeDirection.getOrientation( ( orientation.ordinal() + 1 ) % 6 );
	}

	@Override
	public boolean canConnect(ForgeDirection dir)
	{
		return dir != orientation;
	}

	/** Stores as much of the item as power and storage allow; the rest stays lying there. */
	public void addItem(EntityItem e)
	{
		IGridInterface gi = getGrid();
		if ( Platform.isClient() || e.field_70128_L || gi == null || !isPowered() )
			return;

		ItemStack is = e.func_92059_d();
		ItemStack add = is.func_77946_l();
		// Power decides how many may go in; if it covers none, nothing changes.
		add.field_77994_a = gi.usePowerForAddition( is.field_77994_a, 1 );
		if ( add.field_77994_a <= 0 )
			return;

		ItemStack left = Platform.addItems( gi.getCellArray(), add );
		// Power paid for the rejected items is given back.
		if ( left != null )
			gi.refundMEEnergy( left.field_77994_a, "transition plane" );
		// Example: 64 lying, power covers 40, cells leave 10: 10 refunded, 30 stored, 34 stay
		// lying.
		is.field_77994_a -= add.field_77994_a - ( left == null ? 0 : left.field_77994_a );
		if ( is.field_77994_a <= 0 )
			e.func_70106_y();
	}

	@Override
	public void placedBy(EntityLiving entity)
	{
		// Passes true where the other tiles here pass false.
		orientation = getOrientationFromLivingEntity( entity, true );
	}

	@Override
	public boolean requiresTickingUpdates()
	{
		return false;
	}

	@Override
	public float getPowerDrainPerTick()
	{
		return 1;
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		if ( side == orientation )
			return isPowered() ? AppEngTextureRegistry.Blocks.BlockTransPlane.get() : AppEngTextureRegistry.Blocks.BlockTransPlaneOff.get();
		return AppEngTextureRegistry.Blocks.GenericSide.get();
	}
}
