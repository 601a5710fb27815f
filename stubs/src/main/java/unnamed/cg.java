// Stand-in for Minecraft's INetworkManager (obfuscated name cg): only a type here.
package unnamed;

public interface cg {
}
