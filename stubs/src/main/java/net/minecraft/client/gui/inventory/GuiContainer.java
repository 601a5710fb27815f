// Stand-in for Minecraft's GuiContainer: a screen showing a container; draws nothing.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class GuiContainer extends GuiScreen {
    /** itemRenderer, inventorySlots, xSize, ySize, guiLeft, guiTop */
    protected static RenderItem field_74196_a = new RenderItem();
    public Container field_74193_d;
    protected int field_74194_b = 176, field_74195_c = 166;
    protected int field_74198_m, field_74197_n;

    public GuiContainer(Container c) {
        field_74193_d = c;
    }

    public void func_73866_w_() {
        super.func_73866_w_();
        field_74198_m = (field_73880_f - field_74194_b) / 2;
        field_74197_n = (field_73881_g - field_74195_c) / 2;
    }

    /** drawGuiContainerForegroundLayer */
    protected void func_74189_g(int mouseX, int mouseY) {
    }

    /** drawGuiContainerBackgroundLayer */
    protected abstract void func_74185_a(float partialTicks, int mouseX, int mouseY);

    /** handleMouseClick: the stand-in host clicks slots through the container itself. */
    protected void func_74191_a(Slot slot, int slotNumber, int button, int shift) {
    }

    /** checkHotbarKeys: no slot is under the mouse in the stand-in. */
    protected boolean func_82319_a(int key) {
        return false;
    }
}
