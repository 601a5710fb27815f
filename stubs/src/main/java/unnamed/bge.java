// Stand-in for Minecraft's RenderEngine (obfuscated name bge): binds nothing.
package unnamed;

public class bge {
    /** bindTexture */
    public void b(String path) {
    }
}
