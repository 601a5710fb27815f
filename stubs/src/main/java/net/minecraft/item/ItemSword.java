// Stand-in for Minecraft's ItemSword: hurts by 4 plus its material's damage, cuts webs fast.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class ItemSword extends Item {
    private final int weaponDamage;

    public ItemSword(int id, EnumToolMaterial material) {
        super(id);
        field_77777_bU = 1;
        func_77656_e(material.func_77997_a());
        weaponDamage = 4 + material.func_78000_c();
    }

    /** getStrVsBlock */
    public float func_77638_a(ItemStack stack, Block block) {
        // Other blocks all give 1.5; Minecraft gives 1.0 for most.
        return block == Block.field_71955_W ? 15.0F : 1.5F;
    }

    /** getDamageVsEntity */
    public int func_77649_a(Entity entity) {
        return weaponDamage;
    }

    /** hitEntity: wears the sword by 1 */
    public boolean func_77644_a(ItemStack stack, EntityLiving target, EntityLiving attacker) {
        stack.func_77972_a(1, attacker);
        return true;
    }
}
