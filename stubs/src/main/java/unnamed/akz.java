// Stand-in for Minecraft's BlockContainer (obfuscated name akz): a block that holds a tile entity.
package unnamed;

public abstract class akz extends apa implements amh {
    protected akz(int id, aif material) {
        super(id, material);
    }
}
