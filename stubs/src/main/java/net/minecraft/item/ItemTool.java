// Stand-in for Minecraft's ItemTool: digs the blocks it is made for faster, and hurts by its material.
package net.minecraft.item;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class ItemTool extends Item {
    private final Block[] effective;
    /** efficiencyOnProperMaterial */
    protected float field_77864_a;
    private final int damageVsEntity;
    /** toolMaterial */
    protected EnumToolMaterial field_77862_b;

    protected ItemTool(int id, int baseDamage, EnumToolMaterial material, Block[] effective) {
        super(id);
        this.effective = effective;
        field_77862_b = material;
        field_77864_a = material.func_77998_b();
        damageVsEntity = baseDamage + material.func_78000_c();
        field_77777_bU = 1;
        func_77656_e(material.func_77997_a());
    }

    /** getStrVsBlock */
    public float func_77638_a(ItemStack stack, Block block) {
        return Arrays.asList(effective).contains(block) ? field_77864_a : 1.0F;
    }

    /** getDamageVsEntity */
    public int func_77649_a(Entity entity) {
        return damageVsEntity;
    }

    /** hitEntity: wears the tool by 2 */
    public boolean func_77644_a(ItemStack stack, EntityLiving target, EntityLiving attacker) {
        stack.func_77972_a(2, attacker);
        return true;
    }

    /** onBlockDestroyed: wears the tool by 1 */
    public boolean func_77660_a(ItemStack stack, World world, int blockId, int x, int y, int z, EntityLiving user) {
        // Wears on every block, unlike Minecraft, which skips blocks of zero hardness.
        stack.func_77972_a(1, user);
        return true;
    }
}
