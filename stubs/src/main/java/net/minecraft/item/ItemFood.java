// Stand-in for Minecraft's ItemFood: food that a right-click eats at once (no eating time).
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class ItemFood extends Item {
    /** healAmount, saturationModifier, isWolfsFavoriteMeat */
    private final int field_77853_b;
    private final float field_77854_c;
    private final boolean field_77856_bY;

    public ItemFood(int id, int heal, float saturation, boolean wolfFood) {
        super(id);
        this.field_77853_b = heal;
        this.field_77854_c = saturation;
        this.field_77856_bY = wolfFood;
    }

    /** onEaten */
    public ItemStack func_77654_b(ItemStack stack, World world, EntityPlayer player) {
        stack.field_77994_a--;
        player.func_71024_bL().func_75122_a(field_77853_b, field_77854_c);
        return stack;
    }

    @Override
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        // Eats even on a full hunger bar; Minecraft first checks whether the player can eat.
        return func_77654_b(stack, world, player);
    }
}
