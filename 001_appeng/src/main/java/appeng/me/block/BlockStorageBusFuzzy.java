/*
 * A storage bus variant that inherits all click and texture handling from BlockStorageBus. It is
 * named StorageBusFuzzy and creates a TileStorageBus with the Fuzzy version.
 */
package appeng.me.block;

import appeng.api.me.tiles.ITileIOCable;
import appeng.common.base.AppEngMultiBlock;
import appeng.me.tile.TileStorageBus;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class BlockStorageBusFuzzy extends BlockStorageBus {

	public BlockStorageBusFuzzy(AppEngMultiBlock parentBlock) {
		super(parentBlock);
		this.unlocalizedName = "StorageBusFuzzy";
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		TileStorageBus st = new TileStorageBus();
		st.ver = ITileIOCable.Version.Fuzzy;
		return st;
	}

}
