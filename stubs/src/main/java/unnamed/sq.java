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
}
