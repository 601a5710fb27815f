package appeng.render;

import appeng.me.tile.TileStorageMonitor;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

import org.lwjgl.opengl.GL11;

/** Writes on the storage monitor's face how many of its item the network holds. */
public class RenderStorageMonitor extends TileEntitySpecialRenderer
{
	@Override
	public void func_76894_a(TileEntity te, double x, double y, double z, float partialTicks)
	{
		TileStorageMonitor sm = (TileStorageMonitor) te;
		if ( sm.myItem == null )
			return;
		String text = Long.toString( sm.count );
		FontRenderer fr = func_76895_b();
		ForgeDirection d = sm.orientation;
		GL11.glPushMatrix();
		// Moves to the block centre and 0.51 along the facing's X and Z, just outside the face.
		GL11.glTranslated( x + 0.5 + d.offsetX * 0.51, y + 0.5, z + 0.5 + d.offsetZ * 0.51 );
		// Turns the text toward the facing; SOUTH and any other direction keep 0 degrees.
		GL11.glRotatef( d == ForgeDirection.NORTH ? 180 : d == ForgeDirection.EAST ? 90 : d == ForgeDirection.WEST ? -90 : 0, 0, 1, 0 );
		// 64 font units span one block; the negative Y scale turns the font's downward Y upright.
		GL11.glScalef( 1 / 64.0f, -1 / 64.0f, 1 / 64.0f );
		// Centred on half the text width; y 16 puts it a quarter block below the centre, in white.
		fr.func_78276_b( text, -fr.func_78256_a( text ) / 2, 16, 0xffffff );
		// The pop restores the matrix pushed above for the renderers that follow.
		GL11.glPopMatrix();
	}
}
