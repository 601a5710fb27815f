// Stand-in for Minecraft's GuiScreen (obfuscated name axr): only what the mods use.
package unnamed;

import net.minecraft.client.Minecraft;

public class axr extends awx {
    /** mc */
    public Minecraft g;
    /** width, height */
    public int h, i;
    /** fontRenderer */
    protected awv m;

    /** drawScreen */
    public void a(int mouseX, int mouseY, float partialTicks) {
    }
}
