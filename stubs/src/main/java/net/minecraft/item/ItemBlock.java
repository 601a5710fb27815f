// Stand-in for Minecraft's ItemBlock: the item form of a block, which places it.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemBlock extends Item {
    /** blockID */
    private final int field_77885_a;

    public ItemBlock(int id) {
        super(id);
        this.field_77885_a = id + 256;
    }

    /** onItemUse: places the block beside the clicked face, with the metadata of the stack's damage. */
    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        int[][] step = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };
        x += step[side][0];
        y += step[side][1];
        z += step[side][2];
        Block block = Block.field_71973_m[field_77885_a];
        if (stack.field_77994_a == 0 || !block.func_71930_b(world, x, y, z)) return false;
        if (!placeBlockAt(stack, player, world, x, y, z, side, hitX, hitY, hitZ, func_77647_b(stack.func_77960_j()))) return false;
        stack.field_77994_a--;
        return true;
    }

    /** getSubItems: the block's sub-blocks */
    @Override
    public void func_77633_a(int id, net.minecraft.creativetab.CreativeTabs tab, java.util.List list) {
        Block.field_71973_m[field_77885_a].func_71879_a(id, tab, list);
    }

    /** Forge's placeBlockAt: sets the block with the metadata, then the block's onBlockPlacedBy. */
    public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta) {
        world.func_72832_d(x, y, z, field_77885_a, meta, 3);
        // Unlike Forge, this calls onBlockPlacedBy and returns true even when setting the block
        // failed.
        Block.field_71973_m[field_77885_a].func_71860_a(world, x, y, z, player, stack);
        return true;
    }
}
