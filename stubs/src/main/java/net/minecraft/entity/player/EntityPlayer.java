// Stand-in for Minecraft's EntityPlayer: only what the mods use.
package net.minecraft.entity.player;

import cpw.mods.fml.common.network.Player;
import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLiving implements Player {
    /** capabilities */
    public final PlayerCapabilities field_71075_bZ = new PlayerCapabilities();

    public EntityPlayer(World world) {
        super(world);
    }

    /** canPlayerEdit: in the stand-in, a player may edit every block of the world. */
    public boolean func_82247_a(int x, int y, int z, int side, ItemStack stack) {
        return true;
    }

    /** foodStats */
    protected FoodStats field_71100_bB = new FoodStats();

    /** getFoodStats */
    public FoodStats func_71024_bL() {
        return field_71100_bB;
    }

    /** inventory */
    public final InventoryPlayer field_71071_by = new InventoryPlayer();

    {
        field_71071_by.field_70458_d = this;
    }

    /** openContainer: the container the server opened for this player (the client's comes from its screen) */
    public net.minecraft.inventory.Container field_71070_bA;
    /** the screen the client shows */
    public Object openScreen;

    /** Forge's openGui: asks the mod's GUI handler for the server container, then, as FML's open
     *  packet would, the client player (NetworkRegistry.clientPlayer) for its screen. */
    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        cpw.mods.fml.common.network.IGuiHandler handler = cpw.mods.fml.common.network.NetworkRegistry.instance().getGuiHandler(mod);
        if (handler == null) return;
        if (world.field_72995_K) {
            cpw.mods.fml.common.network.NetworkRegistry.instance().holdClientPackets();
            try {
                openScreen = handler.getClientGuiElement(id, this, world, x, y, z);
                if (openScreen instanceof net.minecraft.client.gui.inventory.GuiContainer) {
                    net.minecraft.client.gui.inventory.GuiContainer gui = (net.minecraft.client.gui.inventory.GuiContainer) openScreen;
                    field_71070_bA = gui.field_74193_d;
                    net.minecraft.client.Minecraft.func_71410_x().field_71462_r = gui;
                    // A fixed size; Minecraft uses the scaled window size.
                    gui.func_73872_a(net.minecraft.client.Minecraft.func_71410_x(), 427, 240);
                }
            } finally {
                cpw.mods.fml.common.network.NetworkRegistry.instance().releaseClientPackets();
            }
            return;
        }
        Object c = handler.getServerGuiElement(id, this, world, x, y, z);
        if (!(c instanceof net.minecraft.inventory.Container)) return;
        field_71070_bA = (net.minecraft.inventory.Container) c;
        Object client = cpw.mods.fml.common.network.NetworkRegistry.instance().clientPlayer;
        if (client instanceof EntityPlayer && client != this) {
            cpw.mods.fml.common.FMLCommonHandler.instance().enterSide(true);
            try {
                EntityPlayer cp = (EntityPlayer) client;
                cp.openGui(mod, id, cp.field_70170_p, x, y, z);
            } finally {
                cpw.mods.fml.common.FMLCommonHandler.instance().leaveSide();
            }
        }
    }

    /** Host: the player closes the open container. */
    public void closeContainer() {
        if (field_71070_bA != null) field_71070_bA.func_75134_a(this);
        // Set to null; Minecraft falls back to the player's inventory container.
        field_71070_bA = null;
        openScreen = null;
    }

    /** getCurrentEquippedItem */
    public ItemStack func_71045_bC() {
        return field_71071_by.func_70448_g();
    }

    /** dropPlayerItem: the stack lands in the world at the player. */
    public net.minecraft.entity.item.EntityItem func_71021_b(ItemStack stack) {
        net.minecraft.entity.item.EntityItem e = new net.minecraft.entity.item.EntityItem(field_70170_p, field_70165_t, field_70163_u, field_70161_v, stack);
        field_70170_p.func_72838_d(e);
        return e;
    }

    /** username */
    public String field_71092_bJ = "Player";

    /** closeScreen */
    public void func_71053_j() {
        closeContainer();
    }

    /** the chat lines the player was sent */
    public final java.util.List<String> chat = new java.util.ArrayList<String>();

    /** sendChatToPlayer */
    public void func_71035_c(String message) {
        chat.add(message);
    }
}
