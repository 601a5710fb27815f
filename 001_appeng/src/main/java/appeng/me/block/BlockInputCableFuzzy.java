/*
 * Defines the fuzzy import bus by reusing all of BlockInputCableBasic and tagging the created
 * TileInputCable as Version.Fuzzy. Because the tag is not Basic, activation reaches the IO cable
 * GUI.
 */
package appeng.me.block;

import appeng.api.me.tiles.ITileIOCable;
import appeng.common.base.AppEngMultiBlock;
import appeng.me.tile.TileInputCable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockInputCableFuzzy extends BlockInputCableBasic {
	public BlockInputCableFuzzy(AppEngMultiBlock multiBlock) {
		super(multiBlock);
		unlocalizedName = "ImportBusFuzzy";
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		TileInputCable tile = new TileInputCable();
		tile.ver = ITileIOCable.Version.Fuzzy;
		return tile;
	}
}
