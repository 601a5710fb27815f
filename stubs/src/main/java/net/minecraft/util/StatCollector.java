// Stand-in for Minecraft's StatCollector: translations come from the LanguageRegistry (en_US); an unknown key stays as it is.
package net.minecraft.util;

import cpw.mods.fml.common.registry.LanguageRegistry;

public class StatCollector {
    /** translateToLocal */
    public static String func_74838_a(String key) {
        String s = LanguageRegistry.instance().getStringLocalization(key);
        return s == null ? key : s;
    }
}
