// Stand-in for Minecraft's BlockFlower: a plant that stays on grass, dirt or farmland.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.world.World;

public class BlockFlower extends Block {
    protected BlockFlower(int id) {
        super(id, Material.field_76254_j);
    }

    /** canThisPlantGrowOnThisBlockID */
    protected boolean func_72263_d_(int id) {
        return id == field_71980_u.field_71990_ca || id == field_71979_v.field_71990_ca || id == field_72050_aA.field_71990_ca;
    }

    @Override
    public boolean func_71930_b(World world, int x, int y, int z) {
        return super.func_71930_b(world, x, y, z) && func_72263_d_(world.func_72798_a(x, y - 1, z));
    }

    @Override
    public boolean func_71854_d(World world, int x, int y, int z) {
        return func_72263_d_(world.func_72798_a(x, y - 1, z));
    }

    @Override
    public void func_71863_a(World world, int x, int y, int z, int neighborId) {
        // Unlike Minecraft, whose flower drops itself as an item before clearing the block, this
        // stub only clears it.
        if (!func_71854_d(world, x, y, z)) world.func_94575_c(x, y, z, 0);
    }

    @Override
    public boolean func_71926_d() {
        return false;
    }
}
