// Stand-in for Forge's Configuration: named values by category, read from and written to a text
// file ("category {", "    I:key=value", "}"). Block and item ids are taken as they are given.
package net.minecraftforge.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    public static final String CATEGORY_BLOCK = "block";
    public static final String CATEGORY_ITEM = "item";

    private final File file;
    private final Map<String, Map<String, Property>> categories = new LinkedHashMap<String, Map<String, Property>>();
    private final Map<String, String> comments = new LinkedHashMap<String, String>();
    /** values read from the file, by "category.key" */
    private final Map<String, String> read = new LinkedHashMap<String, String>();

    public Configuration(File file) {
        // Unlike Forge, whose constructor already loads the file, this one only stores it, so load
        // must be called before any get or the file's values are not seen.
        this.file = file;
    }

    public void load() {
        if (file == null || !file.exists()) return;
        try {
            BufferedReader in = new BufferedReader(new FileReader(file));
            try {
                String category = null;
                for (String line; (line = in.readLine()) != null;) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    if (line.endsWith("{")) category = unquote(line.substring(0, line.length() - 1).trim());
                    else if (line.equals("}")) category = null;
                    else if (category != null && line.indexOf('=') > 2) {
                        int eq = line.indexOf('=');
                        read.put(category + "." + unquote(line.substring(2, eq)), line.substring(eq + 1));
                    }
                }
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not read " + file, e);
        }
    }

    private static String unquote(String s) {
        return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }

    public void save() {
        if (file == null) return;
        try {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            PrintWriter out = new PrintWriter(new FileWriter(file));
            try {
                out.println("# Configuration file");
                for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
                    out.println();
                    if (comments.containsKey(c.getKey())) out.println("# " + comments.get(c.getKey()));
                    out.println(quote(c.getKey()) + " {");
                    for (Property p : c.getValue().values()) {
                        if (p.comment != null) out.println("    # " + p.comment);
                        out.println("    " + p.type + ":" + quote(p.getName()) + "=" + p.getString());
                    }
                    out.println("}");
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new RuntimeException("Could not write " + file, e);
        }
    }

    private static String quote(String s) {
        return s.matches("[A-Za-z0-9_.-]+") ? s : "\"" + s + "\"";
    }

    public void addCustomCategoryComment(String category, String comment) {
        comments.put(category, comment);
    }

    private Property get(String category, String key, String defaultValue, char type) {
        Map<String, Property> props = categories.get(category);
        if (props == null) categories.put(category, props = new LinkedHashMap<String, Property>());
        Property p = props.get(key);
        if (p == null) {
            String value = read.get(category + "." + key);
            props.put(key, p = new Property(key, value != null ? value : defaultValue, type));
            p.read = value != null;
        }
        return p;
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, String.valueOf(defaultValue), 'I');
    }

    public Property get(String category, String key, boolean defaultValue) {
        return get(category, key, String.valueOf(defaultValue), 'B');
    }

    public Property get(String category, String key, double defaultValue) {
        return get(category, key, String.valueOf(defaultValue), 'D');
    }

    public Property get(String category, String key, String defaultValue) {
        return get(category, key, defaultValue, 'S');
    }

    public Property getBlock(String key, int defaultId) {
        return getBlock(CATEGORY_BLOCK, key, defaultId);
    }

    /** an entry that is absent or -1 takes the default id */
    public Property getBlock(String category, String key, int defaultId) {
        Property p = get(category, key, defaultId);
        // Forge's getBlock looks for another free block id when the one wanted is already in use;
        // this stub never checks ids for clashes.
        if (p.getInt() == -1) p.set(String.valueOf(defaultId));
        return p;
    }

    public Property getItem(String key, int defaultId) {
        return getItem(CATEGORY_ITEM, key, defaultId);
    }

    public Property getItem(String category, String key, int defaultId) {
        return getBlock(category, key, defaultId);
    }

    public Property get(String category, String key, String defaultValue, String comment) {
        Property p = get(category, key, defaultValue);
        p.comment = comment;
        return p;
    }

    /** a list of strings, kept as one comma-separated value */
    public Property get(String category, String key, String[] defaultValues) {
        // Forge keeps a list as its own list property, saved one value per line between < and >;
        // here it is one comma-joined string, so a value that holds a comma comes back as two.
        return get(category, key, String.join(",", defaultValues), 'S');
    }
}
