// Stand-in for Minecraft's ITileEntityProvider (obfuscated name amh): a block that makes a tile entity.
package unnamed;

public interface amh {
    /** createNewTileEntity */
    aqp b(aab world);
}
