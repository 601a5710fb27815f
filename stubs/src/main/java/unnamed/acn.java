// Stand-in for Minecraft's WorldProvider (obfuscated name acn): only what the mods use.
package unnamed;

public class acn {
    /** dimensionId */
    public int h;
}
