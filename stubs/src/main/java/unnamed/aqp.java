// Stand-in for Minecraft's TileEntity (obfuscated name aqp): only what the mods use.
package unnamed;

public class aqp {
    /** worldObj */
    public aab k;
    /** xCoord, yCoord, zCoord */
    public int l, m, n;

    /** updateEntity */
    public void h() {
    }

    /** readFromNBT */
    public void a(bs tag) {
        l = tag.e("x");
        m = tag.e("y");
        n = tag.e("z");
    }

    /** writeToNBT */
    public void b(bs tag) {
        // Minecraft also writes the tile's "id" tag; this stub does not.
        tag.a("x", l);
        tag.a("y", m);
        tag.a("z", n);
    }

    /** onInventoryChanged */
    public void k_() {
    }

    /** getDescriptionPacket */
    public ei m() {
        return null;
    }

    /** Forge's onDataPacket: the client tile gets its server twin's description packet. */
    public void onDataPacket(cg net, fn packet) {
    }

    /** receiveClientEvent */
    public boolean b(int id, int param) {
        return false;
    }
}
