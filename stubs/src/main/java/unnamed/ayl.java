// Stand-in for Minecraft's GuiContainer (obfuscated name ayl): a screen showing a container.
package unnamed;

public abstract class ayl extends axr {
    /** xSize, ySize */
    protected int b = 176, c = 166;
    /** the container shown */
    public final tj container;

    public ayl(tj container) {
        this.container = container;
    }

    /** drawGuiContainerForegroundLayer */
    protected void b(int mouseX, int mouseY) {
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void a(float partialTicks, int mouseX, int mouseY);

    /** itemRenderer */
    protected static bhi a = new bhi();

    /** drawScreen: the background layer, then the foreground layer. */
    public void a(int mouseX, int mouseY, float partialTicks) {
        a(partialTicks, mouseX, mouseY);
        b(mouseX, mouseY);
    }
}
