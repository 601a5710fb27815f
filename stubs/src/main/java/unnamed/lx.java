// Stand-in for Minecraft's Icon (obfuscated name lx): a type only.
package unnamed;

public interface lx {
}
