/*
 * Builds the two halves of the grill's GUI for the tile at x, y, z: a ContainerGrill on the
 * server, and a GuiGrill on the client that wraps its own ContainerGrill.
 */
package com.soldalin.fireplace;

import cpw.mods.fml.common.network.IGuiHandler;

import unnamed.aab;
import unnamed.aqp;
import unnamed.sq;

/**
 * Both sides give nothing when the block holds no grill.
 */
public class GuiHandlerGrill implements IGuiHandler
{
	@Override
	public Object getServerGuiElement(int id, sq player, aab world, int x, int y, int z)
	{
		aqp te = world.r(x, y, z);
		return te instanceof TileEntityGrill ? new ContainerGrill((TileEntityGrill) te, player.bK) : null;
	}

	@Override
	public Object getClientGuiElement(int id, sq player, aab world, int x, int y, int z)
	{
		aqp te = world.r(x, y, z);
		return te instanceof TileEntityGrill ? new GuiGrill(player.bK, (TileEntityGrill) te) : null;
	}
}
