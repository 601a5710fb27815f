// Stand-in for Minecraft's IBlockAccess (obfuscated name aak): only what the mods use.
package unnamed;

public interface aak {
    /** getBlockId */
    int a(int x, int y, int z);

    /** getBlockMetadata */
    int h(int x, int y, int z);

    /** getBlockTileEntity */
    aqp r(int x, int y, int z);
}
