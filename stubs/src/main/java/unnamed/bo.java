// Stand-in for Minecraft's StatCollector (obfuscated name bo): English strings from the LanguageRegistry.
package unnamed;

import cpw.mods.fml.common.registry.LanguageRegistry;

public class bo {
    /** translateToLocal */
    public static String a(String key) {
        String s = LanguageRegistry.instance().getStringLocalization(key);
        return s == null ? key : s;
    }
}
