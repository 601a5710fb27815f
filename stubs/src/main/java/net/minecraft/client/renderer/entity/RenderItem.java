// Stand-in for Minecraft's RenderItem: draws nothing.
package net.minecraft.client.renderer.entity;

public class RenderItem {
    /** renderItemAndEffectIntoGUI */
    public void func_82406_b(net.minecraft.client.gui.FontRenderer font, net.minecraft.client.renderer.RenderEngine engine, net.minecraft.item.ItemStack stack, int x, int y) {
    }
}
