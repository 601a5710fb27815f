// Stand-in for Minecraft's ICrafting (obfuscated name tp): a listener of a container.
package unnamed;

public interface tp {
    /** sendProgressBarUpdate */
    void a(tj container, int id, int value);
}
