// Stand-in for Minecraft's ItemAxe: only the blocks the mods dig with it.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemAxe extends ItemTool {
    protected ItemAxe(int id, EnumToolMaterial material) {
        super(id, 3, material, new Block[] { Block.field_71988_x, Block.field_71951_J });
    }
}
