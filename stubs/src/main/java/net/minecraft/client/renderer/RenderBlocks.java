// Stand-in for Minecraft's block renderer: only what the mods use; it draws nothing.
package net.minecraft.client.renderer;

public class RenderBlocks {
    /** renderAllFaces; blockAccess */
    public boolean field_78661_f;
    public net.minecraft.world.IBlockAccess field_78669_a;
    /** uvRotateEast, uvRotateWest, uvRotateSouth, uvRotateNorth, uvRotateTop, uvRotateBottom */
    public int field_78662_g, field_78683_h, field_78679_j, field_78685_i, field_78681_k, field_78675_l;

    /** setRenderBoundsFromBlock */
    public void func_83018_a(net.minecraft.block.Block block) {
    }

    /** setRenderBounds */
    public void func_83020_a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    }

    /** renderStandardBlock: draws nothing */
    public boolean func_78570_q(net.minecraft.block.Block block, int x, int y, int z) {
        // Always true; Minecraft returns whether a face was drawn.
        return true;
    }
}
