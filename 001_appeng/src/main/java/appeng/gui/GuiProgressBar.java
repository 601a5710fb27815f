/*
 * A button used as a read-only gauge: it never reports a hit, so a click cannot press it. Each
 * draw binds its texture and copies the part of the texture region given by current/max. A
 * horizontal bar grows from the left; a vertical bar grows upward from the bottom.
 */
package appeng.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

/** A bar filled current/max of its size, from the texture region (u, v); it is not pressed. */
public class GuiProgressBar extends GuiButton
{
	public enum Direction
	{
		HORIZONTAL, VERTICAL
	}

	final String texture;
	final int u, v;
	final Direction dir;
	public String TitleName;
	/**
	 * max starts at 100, so current reads as a percentage unless max is changed.
	 */
	public int current, max = 100;

	public GuiProgressBar(String texture, int x, int y, int u, int v, int w, int h, Direction dir) {
		super( 0, x, y, w, h, "" );
		this.texture = texture;
		this.u = u;
		this.v = v;
		this.dir = dir;
	}

	@Override
	public boolean func_73736_c(Minecraft mc, int x, int y)
	{
		// Always false, so the screen's click loop never treats the bar as pressed.
		return false;
	}

	@Override
	public void func_73737_a(Minecraft mc, int mouseX, int mouseY)
	{
		mc.field_71446_o.func_98187_b( texture );
		int full = dir == Direction.VERTICAL ? field_73745_b : field_73747_a;
		// Example: full = 50, current = 30, max = 100 gives 15. A current above max is clamped to
		// full, and max of 0 or less draws nothing instead of dividing by zero.
		int filled = max > 0 ? Math.min( full, full * current / max ) : 0;
		if ( dir == Direction.VERTICAL )
			func_73729_b( field_73746_c, field_73743_d + field_73745_b - filled, u, v + field_73745_b - filled, field_73747_a, filled );
		else
			func_73729_b( field_73746_c, field_73743_d, u, v, filled, field_73745_b );
	}
}
