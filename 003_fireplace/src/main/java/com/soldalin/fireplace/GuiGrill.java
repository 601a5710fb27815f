/*
 * Shows the grill's two slots and the player's inventory through a ContainerGrill, with the grill
 * texture drawn centred behind them.
 */
package com.soldalin.fireplace;

import org.lwjgl.opengl.GL11;

import unnamed.ayl;
import unnamed.so;

/**
 * The grill's screen: its background over the container's slots.
 */
public class GuiGrill extends ayl
{
	public GuiGrill(so inv, TileEntityGrill grill)
	{
		super(new ContainerGrill(grill, inv));
	}

	@Override
	protected void a(float f, int i, int j)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		g.p.b("/mods/fireplace/textures/gui/grill.png");
		b((h - b) / 2, (this.i - c) / 2, 0, 0, b, c);
	}
}
