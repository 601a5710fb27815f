// Stand-in for Minecraft's RenderEngine: binds nothing.
package net.minecraft.client.renderer;

public class RenderEngine {
    /** bindTexture */
    public void func_98187_b(String path) {
    }
}
