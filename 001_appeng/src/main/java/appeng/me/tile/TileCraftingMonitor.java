package appeng.me.tile;

import appeng.common.AppEngTextureRegistry;

import net.minecraft.util.Icon;

/** Shows the grid's crafting jobs (through its container); a terminal with another face. */
public class TileCraftingMonitor extends TileTerminal
{
	@Override
	protected Icon getTerminalFace()
	{
		// The color index picks the face the same way the terminal's does.
		return AppEngTextureRegistry.Blocks.MECraftingMonitors[color].get();
	}
}
