// Stand-in for Minecraft's Packet132TileEntityData (obfuscated name fn): a tile entity's position, action and data.
package unnamed;

public class fn extends ei {
    public int a, b, c, d;
    /** customParam1 */
    public bs e;

    public fn(int x, int y, int z, int action, bs data) {
        a = x; b = y; c = z; d = action; e = data;
    }
}
