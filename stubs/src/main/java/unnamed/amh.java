// Stand-in for Minecraft's ITileEntityProvider (obfuscated name amh): the world asks it for the tile entity of a placed block.
package unnamed;

public interface amh {
    /** createNewTileEntity */
    aqp b(aab world);
}
