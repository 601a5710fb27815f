/*
 * Draws the flash effect of cable tiles near the camera, using the block atlas and a RenderBlocks
 * bound to the tile's world. It returns early if the Tessellator is already drawing. After the
 * draw it closes any pass still open and restores the lighting and matrix, then throws if a pass
 * remains open.
 */
package appeng.render;

import appeng.me.basetiles.TileCableBase;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

public class RenderCableBase extends TileEntitySpecialRenderer
{

	RenderBlocks blkRenderer = new RenderBlocks();

	@Override
	public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		// x, y and z are the tile's offset from the camera, so this skips tiles more than 30
		// blocks away on any single axis.
		if ( Math.abs( x ) > 30 )
			return;

		if ( Math.abs( y ) > 30 )
			return;

		if ( Math.abs( z ) > 30 )
			return;

		Tessellator tess = Tessellator.field_78398_a;
		if ( tess.field_78415_z)
			return;

		if ( tileEntity instanceof TileCableBase )
		{
			GL11.glPushMatrix();
			GL11.glDisable( GL11.GL_LIGHTING );

			TileCableBase tbl = (TileCableBase) tileEntity;
			blkRenderer.field_78669_a = tbl.field_70331_k;

			GL11.glColor4f( 1.0F, 1.0F, 1.0F, 1.0F );
			// Subtracting the tile's block coordinates lets drawFlashes emit vertices in world
			// coordinates while they land at the camera-relative position.
			GL11.glTranslated( -tbl.field_70329_l + x, -tbl.field_70330_m + y, -tbl.field_70327_n + z );

			try
			{
				// Any exception from the flash drawing is swallowed, and the checks below still
				// close the pass.
				if ( tbl.field_70331_k != null )
					if ( tbl.isFlashing() )
					{
						Minecraft.func_71410_x().field_71446_o.func_98187_b( "/terrain.png" );
						tess.func_78382_b();
						tbl.drawFlashes( blkRenderer );
					}
			}
			catch (Exception err)
			{}								// yes, yes.. bad style to catch all exceptions.

			if ( tess.field_78415_z)
				tess.func_78381_a();

			GL11.glEnable( GL11.GL_LIGHTING );
			GL11.glPopMatrix();

			if ( tess.field_78415_z)
				throw new RuntimeException( "Error durring rendering." );
		}
	}

}
