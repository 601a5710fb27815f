/*
 * Builds the server container or the client screen for a GUI request by looking up the tile at x,
 * y, z; the ID is ignored, and any other tile or none gives null.
 */
package draravo.fishnet;

import cpw.mods.fml.common.network.IGuiHandler;

import unnamed.aab;
import unnamed.aqp;
import unnamed.sq;

public class GuiHandlerGrCFishnet implements IGuiHandler {

	@Override
	public Object getServerGuiElement(int ID, sq player, aab world, int x, int y, int z) {
		aqp entity = world.r(x, y, z);

		if(entity instanceof TileEntityGrCFishnet){
			return new ContainerGrCFishnet((TileEntityGrCFishnet)entity, player.bK);
		}else{
			return null;
		}
	}

	@Override
	public Object getClientGuiElement(int ID, sq player, aab world, int x, int y, int z) {
		aqp entity = world.r(x, y, z);

		if(entity instanceof TileEntityGrCFishnet){
			return new GuiGrCFishnet(player.bK, (TileEntityGrCFishnet)entity);
		}else{
			return null;
		}
	}

}
