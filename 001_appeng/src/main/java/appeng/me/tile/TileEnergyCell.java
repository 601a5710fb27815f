package appeng.me.tile;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEngTextureRegistry;
import appeng.me.basetiles.TilePoweredBase;

import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;

/** Stores ME power for its grid: the controller fills it and draws from it. */
public class TileEnergyCell extends TilePoweredBase implements IGridTileEntity
{
	public TileEnergyCell() {
		// Capacity in ME power. getMaxStoredPower truncates it to an int.
		maxStoredPower = 200000;
	}

	@Override
	protected int getMaxStoredPower()
	{
		return (int) maxStoredPower;
	}

	@Override
	public boolean useMEEnergy(float use, String for_what)
	{
		// All or nothing: a request larger than the store takes none of it and returns false.
		if ( storedPower < use )
			return false;
		storedPower -= use;
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		return AppEngTextureRegistry.Blocks.BlockEnergyCell.get();
	}
}
