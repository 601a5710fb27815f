// Stand-in for Minecraft's Icon (obfuscated name lx): only a type here.
package unnamed;

public interface lx {
}
