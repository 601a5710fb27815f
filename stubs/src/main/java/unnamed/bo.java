// Stand-in for Minecraft's StatCollector (obfuscated name bo): translates through the names FML's
// LanguageRegistry was given; an unknown key stays as it is.
package unnamed;

import cpw.mods.fml.common.registry.LanguageRegistry;

public class bo {
    /** translateToLocal */
    public static String a(String key) {
        String s = LanguageRegistry.instance().getStringLocalization(key);
        return s == null ? key : s;
    }
}
