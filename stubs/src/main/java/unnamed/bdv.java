// Stand-in for Minecraft's EntityClientPlayerMP (obfuscated name bdv): the client player and its send queue.
package unnamed;

public class bdv extends sq {
    /** sendQueue */
    public final bdk a;

    public bdv(aab world, sq serverPlayer) {
        super(world);
        this.a = new bdk(serverPlayer);
    }
}
