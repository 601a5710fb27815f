// Stand-in for Minecraft's EnumToolMaterial: only the materials the mods use.
package net.minecraft.item;

public enum EnumToolMaterial {
    IRON(2, 250, 6.0F, 2);

    private final int harvestLevel, maxUses, damage;
    private final float efficiency;

    EnumToolMaterial(int harvestLevel, int maxUses, float efficiency, int damage) {
        this.harvestLevel = harvestLevel;
        this.maxUses = maxUses;
        this.efficiency = efficiency;
        this.damage = damage;
    }

    /** getMaxUses */
    public int func_77997_a() {
        return maxUses;
    }

    /** getEfficiencyOnProperMaterial */
    public float func_77998_b() {
        return efficiency;
    }

    /** getDamageVsEntity */
    public int func_78000_c() {
        return damage;
    }

    /** getHarvestLevel */
    public int func_77996_d() {
        return harvestLevel;
    }
}
