// Stand-in for Minecraft's EntityPlayer (obfuscated name sq): only what the mods use.
package unnamed;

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
    public so bK = new so(this);
    /** inventoryContainer */
    public tj bL;
    /** the container and the screen the last openGui opened */
    public Object openContainer, openScreen;

    /** Forge's openGui: the server container from the mod's GUI handler, then the client screen
     *  (against the world's client twin when it has one). */
    public void openGui(Object mod, int id, aab world, int x, int y, int z) {
        cpw.mods.fml.common.network.IGuiHandler handler = cpw.mods.fml.common.network.NetworkRegistry.instance().getGuiHandler(mod);
        if (handler == null) return;
        if (!world.I) {
            openContainer = handler.getServerGuiElement(id, this, world, x, y, z);
            if (openContainer == null) return;
        }
        aab client = world.clientWorld != null ? world.clientWorld : world;
        cpw.mods.fml.common.FMLCommonHandler.instance().enterSide(true);
        try {
            openScreen = handler.getClientGuiElement(id, this, client, x, y, z);
        } finally {
            cpw.mods.fml.common.FMLCommonHandler.instance().leaveSide();
        }
    }
}
