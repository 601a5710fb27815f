// Stand-in for Minecraft's BlockContainer (obfuscated name akz): a block with a tile entity.
package unnamed;

public abstract class akz extends apa implements amh {
    protected akz(int id, aif material) {
        super(id, material);
    }

    /** breakBlock: the tile entity goes with the block. */
    public void a(aab world, int x, int y, int z, int blockId, int meta) {
        super.a(world, x, y, z, blockId, meta);
        world.s(x, y, z);
    }
}
