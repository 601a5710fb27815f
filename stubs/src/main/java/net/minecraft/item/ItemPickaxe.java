// Stand-in for Minecraft's ItemPickaxe: only the blocks the mods dig with it.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemPickaxe extends ItemTool {
    protected ItemPickaxe(int id, EnumToolMaterial material) {
        super(id, 2, material, new Block[] { Block.field_71981_t, Block.field_71978_w });
    }
}
