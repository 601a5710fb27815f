// Stand-in for NEI's GuiContainerManager: only what the mods use. Draws nothing.
package codechicken.nei.forge;

public class GuiContainerManager {
    public void bindTexture(String path) {
    }

    public void drawTexturedModalRect(int x, int y, int u, int v, int w, int h) {
    }
}
