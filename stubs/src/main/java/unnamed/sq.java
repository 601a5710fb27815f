// Stand-in for Minecraft's EntityPlayer (obfuscated name sq): only what the mods use.
package unnamed;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;

public class sq extends ng implements Player {
    /** capabilities */
    public final sn ce = new sn();

    public sq(aab world) {
        super(world);
    }

    /** canPlayerEdit: in the stand-in, a player may edit every block of the world. */
    public boolean a(int x, int y, int z, int side, wm stack) {
        return true;
    }

    /** inventory */
    public final so bK = new so(this);
    /** the container the server opened for this player, and the screen the client shows */
    public tj openContainer;
    public Object openScreen;

    /** Forge's openGui: asks the mod's GUI handler for the client screen or the server container. */
    public void openGui(Object mod, int id, aab world, int x, int y, int z) {
        IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
        if (handler == null) return;
        if (world.I) openScreen = handler.getClientGuiElement(id, this, world, x, y, z);
        else {
            Object c = handler.getServerGuiElement(id, this, world, x, y, z);
            if (c instanceof tj) openContainer = (tj) c;
            // FML then opens the screen on the client, against the client twin of the world
            if (c != null && world.clientWorld != null) {
                cpw.mods.fml.common.FMLCommonHandler.instance().enterSide(true);
                try {
                    openScreen = handler.getClientGuiElement(id, this, world.clientWorld, x, y, z);
                } finally {
                    cpw.mods.fml.common.FMLCommonHandler.instance().leaveSide();
                }
            }
        }
    }

    /** inventoryContainer */
    public tj bL;
}
