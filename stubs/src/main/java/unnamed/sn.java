// Stand-in for Minecraft's PlayerCapabilities (obfuscated name sn).
package unnamed;

public class sn {
    /** isCreativeMode */
    public boolean d;
}
