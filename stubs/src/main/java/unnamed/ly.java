// Stand-in for Minecraft's IconRegister (obfuscated name ly): only what the mods use.
package unnamed;

public interface ly {
    /** registerIcon */
    lx a(String name);
}
