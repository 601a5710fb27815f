// Stand-in for Minecraft's BlockTorch: a non-solid block placed on or against another block (no light).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockTorch extends Block {
    protected BlockTorch(int id) {
        super(id, Material.field_76265_p);
    }

    @Override
    public boolean func_71930_b(World world, int x, int y, int z) {
        // Any non-air neighbour holds it; Minecraft needs solid blocks.
        return super.func_71930_b(world, x, y, z) && (!world.func_72799_c(x, y - 1, z) || !world.func_72799_c(x - 1, y, z)
                || !world.func_72799_c(x + 1, y, z) || !world.func_72799_c(x, y, z - 1) || !world.func_72799_c(x, y, z + 1));
    }

    @Override
    public boolean func_71926_d() {
        return false;
    }
}
