// Stand-in for Minecraft's Packet (obfuscated name ei).
package unnamed;

public abstract class ei {
}
