// Stand-in for Minecraft's ItemHoe: tills grass or dirt with air above into farmland.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemHoe extends Item {
    public ItemHoe(int id, EnumToolMaterial material) {
        super(id);
        field_77777_bU = 1;
        func_77656_e(material.func_77997_a());
    }

    @Override
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        int id = world.func_72798_a(x, y, z);
        if (side == 0 || !player.func_82247_a(x, y, z, side, stack) || !world.func_72799_c(x, y + 1, z)
                || id != Block.field_71980_u.field_71990_ca && id != Block.field_71979_v.field_71990_ca) return false;
        // Tills silently, where Minecraft first plays the block's step sound at the spot.
        world.func_94575_c(x, y, z, Block.field_72050_aA.field_71990_ca);
        stack.func_77972_a(1, player);
        return true;
    }
}
