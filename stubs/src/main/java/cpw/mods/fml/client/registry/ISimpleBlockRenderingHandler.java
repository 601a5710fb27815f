// Stand-in for FML's ISimpleBlockRenderingHandler. The render methods name the game's types; the
// parts that use the obfuscated names implement the forms with apa, aak and bgf.
package cpw.mods.fml.client.registry;

public interface ISimpleBlockRenderingHandler {
    /**
     * Abstract in FML; here an omitted form renders nothing.
     */
    default void renderInventoryBlock(unnamed.apa block, int metadata, int modelID, unnamed.bgf renderer) {
    }

    default boolean renderWorldBlock(unnamed.aak world, int x, int y, int z, unnamed.apa block, int modelId, unnamed.bgf renderer) {
        return false;
    }

    boolean shouldRender3DInInventory();

    int getRenderId();

    /** the forms with the game's readable types (001) */
    default void renderInventoryBlock(net.minecraft.block.Block block, int metadata, int modelID, net.minecraft.client.renderer.RenderBlocks renderer) {
    }

    default boolean renderWorldBlock(net.minecraft.world.IBlockAccess world, int x, int y, int z, net.minecraft.block.Block block, int modelId,
            net.minecraft.client.renderer.RenderBlocks renderer) {
        return false;
    }
}
