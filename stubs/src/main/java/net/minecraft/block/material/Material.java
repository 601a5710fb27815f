// Stand-in for Minecraft's Material: only the materials the mods name.
package net.minecraft.block.material;

public class Material {
    /** water */
    public static final Material field_76244_g = new Material();
    /** circuits */
    public static final Material field_76265_p = new Material();
    /** wood */
    public static final Material field_76245_d = new Material();
    /** plants */
    public static final Material field_76254_j = new Material();

    /** iron */
    public static final Material field_76243_f = new Material();
}
