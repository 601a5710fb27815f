/*
 * Draws the barrel's overlay text on each face q whose render flag is set, and draws nothing while
 * the barrel holds no item.
 */
package zalveza.mods.barrels;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

import org.lwjgl.opengl.GL11;

/**
 * Draws the barrel's count label on each horizontal face that is open to the air. Face q is
 * side q + 2: north, south, west, east.
 */
public class BarrelRender extends TileEntitySpecialRenderer {
	public static BarrelRender instance = new BarrelRender();
	
	private static final int[] OFFSET_X = {0, 0, -1, 1}, OFFSET_Z = {-1, 1, 0, 0};
	
	public boolean isSideValidForRender(TileEntityBarrel barrel, int q) {
		return barrel.field_70331_k.func_72799_c(barrel.field_70329_l + OFFSET_X[q], barrel.field_70330_m, barrel.field_70327_n + OFFSET_Z[q]);
	}
	
	public void func_76894_a(TileEntity tile, double x, double y, double z, float partialTicks) {
		TileEntityBarrel barrel = (TileEntityBarrel) tile;
		if (barrel.getItem() == null)
			return;
		FontRenderer font = func_76895_b();
		for (int q = 0; q < 4; q++)
			if (barrel.render[q]) {
				String label = barrel.getOverlay();
				int width = font.func_78256_a(label);
				// A label 32 pixels wide scales by 1/32 to span one block, and narrower labels
				// stay at 1/16 so short counts are not enlarged.
				float scale = 1.0F / Math.max(width, 16);
				GL11.glPushMatrix();
				GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
				// atan2 turns the face offset into a yaw, so q 0 with offset (0, -1) gives 180
				// degrees and q 3 with (1, 0) gives 90.
				GL11.glRotatef((float) Math.toDegrees(Math.atan2(OFFSET_X[q], OFFSET_Z[q])), 0.0F, 1.0F, 0.0F);
				// The 0.501 places the text just outside the face, and the negative y scale turns
				// the font's downward y upright.
				GL11.glTranslatef(0.0F, 0.0F, 0.501F);
				GL11.glScalef(scale, -scale, scale);
				font.func_78276_b(label, -width / 2, -4, 0xFFFFFF);
				GL11.glPopMatrix();
			}
	}
}
