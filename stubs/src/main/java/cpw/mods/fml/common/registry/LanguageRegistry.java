// Stand-in for FML's LanguageRegistry: keeps every string and name it is given, by language.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import cpw.mods.fml.common.Loader;

public class LanguageRegistry {
    private static final LanguageRegistry INSTANCE = new LanguageRegistry();
    private final Map<String, Map<String, String>> strings = new HashMap<String, Map<String, String>>();
    private final Map<Object, String> names = new LinkedHashMap<Object, String>();

    public static LanguageRegistry instance() {
        return INSTANCE;
    }

    public void addStringLocalization(String key, String lang, String value) {
        if (!strings.containsKey(lang)) strings.put(lang, new HashMap<String, String>());
        strings.get(lang).put(key, value);
        Loader.record("name", key + " = " + value + (lang.equals("en_US") ? "" : " (" + lang + ")"));
    }

    public void addStringLocalization(String key, String value) {
        addStringLocalization(key, "en_US", value);
    }

    public String getStringLocalization(String key, String lang) {
        Map<String, String> map = strings.get(lang);
        return map == null ? null : map.get(key);
    }

    public String getStringLocalization(String key) {
        return getStringLocalization(key, "en_US");
    }

    /** Names a block, item or item stack in English. */
    public static void addName(Object objectToName, String name) {
        // The name goes to a map keyed by the object, so getStringLocalization never finds it; FML
        // stores it as an en_US string under the object's unlocalized name plus ".name".
        INSTANCE.names.put(objectToName, name);
        Loader.record("name", name);
    }

    public String getName(Object named) {
        return names.get(named);
    }

    /** Reads a .properties file from the mods' class path (key=value lines) into the language. */
    public void loadLocalization(String path, String lang, boolean isXML) {
        java.io.InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream(path.replaceFirst("^/", ""));
        if (in == null) throw new RuntimeException("No language file " + path);
        java.util.Properties p = new java.util.Properties();
        try {
            // isXML is ignored here; FML reads an XML properties file when it is true.
            p.load(new java.io.InputStreamReader(in, "UTF-8"));
            in.close();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        for (String key : p.stringPropertyNames()) {
            if (!strings.containsKey(lang)) strings.put(lang, new HashMap<String, String>());
            strings.get(lang).put(key, p.getProperty(key));
        }
        Loader.record("language", lang + " (" + p.size() + " names)");
    }
}
