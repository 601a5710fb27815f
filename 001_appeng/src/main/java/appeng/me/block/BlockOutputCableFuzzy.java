/*
 * An export bus variant that keeps all of BlockOutputCableBasic's click and texture handling. It
 * is named ExportBusFuzzy and creates a TileOutputCable with the Fuzzy version.
 */
package appeng.me.block;

import appeng.api.me.tiles.ITileIOCable;
import appeng.common.base.AppEngMultiBlock;
import appeng.me.tile.TileOutputCable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockOutputCableFuzzy extends BlockOutputCableBasic {

	public BlockOutputCableFuzzy(AppEngMultiBlock parentBlock) {
		super(parentBlock);
		this.unlocalizedName = "ExportBusFuzzy";
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		TileOutputCable newTe = new TileOutputCable();
		newTe.ver = ITileIOCable.Version.Fuzzy;
		return newTe;
	}

}
