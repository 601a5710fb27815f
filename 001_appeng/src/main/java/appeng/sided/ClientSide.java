package appeng.sided;

import appeng.gui.AppEngContainer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

/** The game client (with its integrated server, which sends as ServerSide does). */
public class ClientSide extends ServerSide
{
	@Override
	public World getWorld()
	{
		return Minecraft.func_71410_x().field_71441_e;
	}

	@Override
	public AppEngContainer getContainer()
	{
		Minecraft mc = Minecraft.func_71410_x();
		// Null when there is no player yet or the open container is not the mod's.
		return mc.field_71439_g != null && mc.field_71439_g.field_71070_bA instanceof AppEngContainer ? (AppEngContainer) mc.field_71439_g.field_71070_bA : null;
	}
}
