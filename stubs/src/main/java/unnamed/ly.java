// Stand-in for Minecraft's IconRegister (obfuscated name ly).
package unnamed;

public interface ly {
    /** registerIcon */
    lx a(String name);
}
