// Stand-in for Minecraft's GuiContainer (obfuscated name ayl): a screen over a container.
package unnamed;

public abstract class ayl extends axr {
    /** itemRenderer */
    protected static bhi a = new bhi();
    /** xSize, ySize */
    protected int b = 176, c = 166;
    /** inventorySlots */
    public tj d;

    public ayl(tj container) {
        this.d = container;
    }

    /** drawGuiContainerForegroundLayer */
    protected void b(int mouseX, int mouseY) {
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void a(float partialTicks, int mouseX, int mouseY);

    public void a(int mouseX, int mouseY, float partialTicks) {
        a(partialTicks, mouseX, mouseY);
        b(mouseX, mouseY);
    }
}
