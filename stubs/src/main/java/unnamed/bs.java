// Stand-in for Minecraft's NBTTagCompound (obfuscated name bs): named values, kept in a map.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bs {
    protected final Map<String, Object> values = new HashMap<String, Object>();

    /** setInteger */
    public void a(String key, int value) {
        values.put(key, value);
    }

    /** getInteger */
    public int e(String key) {
        Object v = values.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    /** hasKey */
    public boolean b(String key) {
        return values.containsKey(key);
    }
}
