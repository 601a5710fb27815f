/*
 * Draws a 16x16 button whose icon is cut from states.png by looking up the stored category and
 * value in a fixed table; setIconIndex stores the pair, and each draw turns it into texture
 * offsets.
 */
package appeng.gui;

import appeng.common.AppEngConfiguration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import java.util.Arrays;

import org.lwjgl.opengl.GL11;

/** A 16x16 button showing the icon of one setting's value (category, value). */
public class GuiImgButton extends GuiButton
{
	/**
	 * If category matches no row, or is null, the icon at offset 0,0 is drawn.
	 */
	public String category, value;

	/** states.png holds one row of icons per setting, in the order of that setting's values. */
	private static final String[][] ICONS = {
			{ "SortBy", "Name", "Size", "Priority", "ItemID" },
			{ "SortDirection", "ASC", "DESC" },
			{ "SortView", "ALL", "STORED", "CRAFTABLE" },
			{ "MatchingMode", "Fuzzy", "Precision" },
			{ "CondenserOutput", "Trash", "MatterBalls", "Singularity" },
			{ "CondenserControl", "Enabled", "Disabled" },
			{ "Calibrate", "ByStorage" } };

	public GuiImgButton(int x, int y, int id) {
		super( id, x, y, 16, 16, "" );
	}

	public void setIconIndex(String category, String value)
	{
		this.category = category;
		this.value = value;
	}

	@Override
	public void func_73737_a(Minecraft mc, int mouseX, int mouseY)
	{
		if ( !field_73748_h )
			return;
		mc.field_71446_o.func_98187_b( AppEngConfiguration.GfxPath( "guis/states.png" ) );
		// Resets the colour to opaque white so the icon is drawn untinted.
		GL11.glColor4f( 1.0f, 1.0f, 1.0f, 1.0f );
		int u = 0, v = 0;
		for ( int row = 0; row < ICONS.length; row++ )
			if ( ICONS[row][0].equals( category ) )
			{
				// Column 0 holds the category name, hence minus one: "Size" has index 2, so u is
				// 16; an unknown value gives -2, clamped to 0.
				u = Math.max( 0, Arrays.asList( ICONS[row] ).indexOf( value ) - 1 ) * 16;
				v = row * 16;
			}
		func_73729_b( field_73746_c, field_73743_d, u, v, 16, 16 );
	}
}
