// Stand-in for Minecraft's ItemSpade: only the blocks the mods dig with it.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemSpade extends ItemTool {
    public ItemSpade(int id, EnumToolMaterial material) {
        super(id, 1, material, new Block[] { Block.field_71980_u, Block.field_71979_v, Block.field_71939_E });
    }
}
