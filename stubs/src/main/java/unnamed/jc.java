// Stand-in for Minecraft's EntityPlayerMP (obfuscated name jc): only what the mods use.
package unnamed;

public class jc extends sq {
    public jc(aab world) {
        super(world);
    }

    /** sendContainerToPlayer: there is no network to send it over. */
    public void a(tj container) {
    }
}
