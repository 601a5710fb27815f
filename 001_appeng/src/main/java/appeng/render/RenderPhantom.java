/*
 * Draws a spinning crank for phantom tiles whose item is the crank material. It renders two small
 * boxes with RenderBlocks, using the crank icon as an override texture, and rotates them about the
 * block's vertical centre line by an angle taken from the tile's Active value. The GL matrix and
 * all attributes are pushed and popped around the work, and exceptions are printed. It skips work
 * while the Tessellator is already drawing and throws if a pass is left open.
 */
package appeng.render;

import appeng.api.Materials;
import appeng.common.AppEng;
import appeng.common.AppEngTextureRegistry;
import appeng.tech1.tile.TilePhantom;
import appeng.util.Platform;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

public class RenderPhantom extends TileEntitySpecialRenderer
{

	RenderBlocks bren = new RenderBlocks();

	public void func_76894_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
	{
		Tessellator tess = Tessellator.field_78398_a;
		if ( tess.field_78415_z)
			return;

		GL11.glPushMatrix();
		// all attribute bits
		GL11.glPushAttrib( 1048575 );
		try
		{
			TilePhantom tp = (TilePhantom) tileEntity;
			if ( Platform.isSameItemType( tp.item, Materials.matCrank ) )
			{
				// One full turn every 20 of Active; for example, Active 10 gives 180 degrees.
				float degrees = (tp.Active / 20.0f) * 180.0f * 2.0f;

				func_76897_a( "/terrain.png" );
				// This lighting helper call is paired with the one after the draw, so the crank is
				// drawn between them.
				RenderHelper.func_74518_a();

				// Shading follows the game setting queried here: smooth when it is on, flat
				// otherwise.
				if ( Minecraft.func_71379_u() )
					GL11.glShadeModel( GL11.GL_SMOOTH );
				else
					GL11.glShadeModel( GL11.GL_FLAT );

				GL11.glColor4f( 1.0F, 1.0F, 1.0F, 1.0F );
				GL11.glTranslated( x + 0.5, y + 0.5, z + 0.5 ); // Center on Center.
				GL11.glRotatef( degrees, 0.0f, 1.0f, 0.0f ); // Rotate Y
				GL11.glTranslated( -tp.field_70329_l - 0.5, -tp.field_70330_m - 0.5, -tp.field_70327_n - 0.5 ); // Center back.

				AppEngBlockRenderer AppEngRenderer = AppEng.getInstance().AppEngRenderer;
				// The override lasts only for this draw and is reset to null after the two boxes
				// are drawn.
				AppEngRenderer.setOverrideBlockTexture( tp.func_70311_o(), AppEngTextureRegistry.Blocks.BlockCrank.get() );
				tess.func_78382_b();

				bren.field_78661_f = true;
				bren.field_78669_a = tp.field_70331_k;
				// The bounds are block fractions: a 0.1-square shaft centred at 0.5 running from
				// height 0 to 0.6, then a handle from x 0.55 to 0.85 at height 0.5 to 0.6.
				bren.func_83020_a( 0.45, 0.0, 0.45, 0.55, 0.6, 0.55 );
				bren.func_78570_q( tp.func_70311_o(), tp.field_70329_l, tp.field_70330_m, tp.field_70327_n );

				bren.func_83020_a( 0.5499999999999999, 0.5, 0.45, 0.85, 0.6000000000000001, 0.55 );
				bren.func_78570_q( tp.func_70311_o(), tp.field_70329_l, tp.field_70330_m, tp.field_70327_n );

				AppEngRenderer.setOverrideBlockTexture( tp.func_70311_o(), null );
				tess.func_78381_a();

				RenderHelper.func_74519_b();
			}
		}
		catch (Exception err)
		{
			err.printStackTrace();
		}
		// The attributes and matrix are popped even after a caught exception, which keeps the GL
		// stacks balanced.
		GL11.glPopAttrib();
		GL11.glPopMatrix();

		if ( tess.field_78415_z)
			throw new RuntimeException( "Error durring rendering." );
	}

}
