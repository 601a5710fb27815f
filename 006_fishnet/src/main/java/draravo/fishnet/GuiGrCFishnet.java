/*
 * Draws the fishnet screen around a ContainerGrCFishnet built from the given player inventory and
 * tile.
 */
package draravo.fishnet;

import org.lwjgl.opengl.GL11;

import unnamed.ayl;
import unnamed.bo;
import unnamed.so;

public class GuiGrCFishnet extends ayl
{

    public TileEntityGrCFishnet te;

    public GuiGrCFishnet(so inv, TileEntityGrCFishnet fishnet)
    {
        super(new ContainerGrCFishnet(fishnet, inv));
        te = fishnet;
    }

    @Override
	protected void b(int i, int j)
    {
        // A custom name is shown as is, while the default key goes through bo.a; the title is
        // centred by halving the width left over.
        String s = te.c() ? te.b() : bo.a(te.b());
        m.b(s, (b - m.a(s)) / 2, 6, 0x404040);
        m.b(bo.a("container.inventory"), 8, (c - 96) + 2, 0x404040);
    }

    @Override
	protected void a(float f, int i, int j)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        g.p.b("/mods/fishnet/textures/gui/guiFishnet.png");
        int guiLeft = (h - b) / 2;
        int guiTop = (this.i - c) / 2;
        b(guiLeft, guiTop, 0, 0, b, c);
    }


}
