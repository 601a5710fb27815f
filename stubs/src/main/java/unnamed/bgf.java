// Stand-in for Minecraft's RenderBlocks (obfuscated name bgf): a render call draws nothing here.
package unnamed;

public class bgf {
}
