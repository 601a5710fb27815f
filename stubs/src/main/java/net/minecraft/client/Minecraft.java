// Stand-in for Minecraft's client: the player of the client world, whose send queue reaches the
// integrated server as a player of the server world.
package net.minecraft.client;

import unnamed.aab;
import unnamed.bdv;
import unnamed.bge;
import unnamed.sq;

public class Minecraft {
    /** thePlayer */
    public bdv g;
    /** renderEngine */
    public bge p = new bge();

    /** The host joining a game: a client player in clientWorld, sending to serverWorld. */
    public void joinWorlds(aab serverWorld, aab clientWorld) {
        g = new bdv(clientWorld, new sq(serverWorld));
    }

    private static final Minecraft INSTANCE = new Minecraft();
    /** fontRenderer, renderEngine (readable), currentScreen */
    public net.minecraft.client.gui.FontRenderer field_71466_p = new net.minecraft.client.gui.FontRenderer();
    public net.minecraft.client.renderer.RenderEngine field_71446_o = new net.minecraft.client.renderer.RenderEngine();
    public net.minecraft.client.gui.GuiScreen field_71462_r;

    /** getMinecraft */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** thePlayer (readable), theWorld: set by the host when the client is in a world */
    public net.minecraft.entity.player.EntityPlayer field_71439_g;
    public net.minecraft.world.World field_71441_e;

    /** isAmbientOcclusionEnabled */
    public static boolean func_71379_u() {
        // Fixed false; Minecraft reads the game settings.
        return false;
    }
}
