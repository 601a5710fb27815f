// Stand-in for Minecraft's FoodStats: the player's food level (20 is full) and saturation.
package net.minecraft.entity.player;

public class FoodStats {
    /** foodLevel, foodSaturationLevel */
    public int field_75127_a = 20;
    public float field_75125_b = 5;

    /** addStats */
    public void func_75122_a(int heal, float saturation) {
        field_75127_a = Math.min(field_75127_a + heal, 20);
        field_75125_b = Math.min(field_75125_b + heal * saturation * 2, field_75127_a);
    }
}
