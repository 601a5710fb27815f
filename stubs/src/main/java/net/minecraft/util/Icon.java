// Stand-in for Minecraft's Icon: only the type the mods name (nothing is drawn).
package net.minecraft.util;

public interface Icon {
    /** getMinU, getMaxU, getMinV, getMaxV: the stand-in has no texture sheet */
    default float func_94209_e() { return 0; }

    default float func_94212_f() { return 0; }

    default float func_94206_g() { return 0; }

    default float func_94210_h() { return 0; }

    /** getInterpolatedU, getInterpolatedV */
    default float func_94214_a(double u) { return 0; }

    default float func_94207_b(double v) { return 0; }
}
