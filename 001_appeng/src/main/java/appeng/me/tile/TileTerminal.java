package appeng.me.tile;

import appeng.api.me.tiles.IExtendedCellProvider;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngTextureRegistry;
import appeng.me.basetiles.TileMEFacing;


import net.minecraft.entity.EntityLiving;
import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;

/**
 * The ME terminal: a window on its grid's storage. Its face shows toward the player who placed it;
 * the crafting terminal and the crafting monitor build on it.
 */
public class TileTerminal extends TileMEFacing implements IGridMachine, IExtendedCellProvider
{
	/** Index into the coloured face textures. */
	public int color = 0;

	/**
	 * Subclasses override this to give their own face. The other sides stay shared.
	 */
	protected Icon getTerminalFace()
	{
		return AppEngTextureRegistry.Blocks.METerminals[color].get();
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		if ( side == ForgeDirection.DOWN )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		if ( side == ForgeDirection.UP )
			return AppEngTextureRegistry.Blocks.GenericTop.get();
		return side == orientation ? getTerminalFace() : AppEngTextureRegistry.Blocks.GenericSide.get();
	}

	@Override
	public void placedBy(EntityLiving entity)
	{
		orientation = getOrientationFromLivingEntity( entity, false );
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

	/** The grid's items: "STORED" only what is stored, "CRAFTABLE" only what can be crafted, else both. */
	@Override
	public IMEInventoryHandler provideCell(String view)
	{
		IGridInterface gi = getGrid();
		// An unpowered terminal, or one without a grid, offers no items: callers get null.
		if ( gi == null || !isPowered() )
			return null;
		if ( "STORED".equals( view ) )
			return gi.getCellArray();
		// Any other view name, "ALL" included, gets the full array.
		return "CRAFTABLE".equals( view ) ? gi.getCraftableArray() : gi.getFullCellArray();
	}

	@Override
	public IMEInventoryHandler provideCell()
	{
		return provideCell( "ALL" );
	}

	@Override
	public int usePowerForAddition(int items, int multiplier)
	{
		IGridInterface gi = getGrid();
		// Returns 0 when there is no grid.
		return gi == null ? 0 : gi.usePowerForAddition( items, multiplier );
	}
}
