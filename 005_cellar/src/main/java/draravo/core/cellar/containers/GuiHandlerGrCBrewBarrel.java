/*
 * Both methods fetch the object world.r returns for the coordinates. For a
 * TileEntityGrCBrewBarrel, one builds the container and the other the screen, each paired with
 * player.bK. Any other object yields null.
 */
package draravo.core.cellar.containers;

import cpw.mods.fml.common.network.IGuiHandler;

import unnamed.aab;
import unnamed.aqp;
import unnamed.sq;

public class GuiHandlerGrCBrewBarrel implements IGuiHandler
{
	public Object getServerGuiElement(int id, sq player, aab world, int x, int y, int z)
	{
		aqp te  = world.r(x, y, z);
		if (te instanceof TileEntityGrCBrewBarrel)
		{
			return new ContainerGrCBrewBarrel((TileEntityGrCBrewBarrel)te, player.bK);
		}
		return null;
	}


	public Object getClientGuiElement(int id, sq player, aab world, int x, int y, int z)
	{
		aqp te = world.r(x, y, z);
		if (te instanceof TileEntityGrCBrewBarrel)
		{
			return new GuiGrCBrewBarrel(player.bK, (TileEntityGrCBrewBarrel)te);
		}
		return null;
	}
}
