// Stand-in for Minecraft's NBTTagCompound (obfuscated name bs): named values, kept in a map.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class bs extends cf {
    protected final Map<String, Object> values = new HashMap<String, Object>();

    /** setInteger */
    public void a(String key, int value) {
        values.put(key, value);
    }

    /** getInteger */
    public int e(String key) {
        Object v = values.get(key);
        // A value of another type gives 0 here; Minecraft throws instead.
        return v instanceof Integer ? (Integer) v : 0;
    }

    /** hasKey */
    public boolean b(String key) {
        return values.containsKey(key);
    }

    /** setByte */
    public void a(String key, byte value) {
        values.put(key, value);
    }

    /** getByte */
    public byte c(String key) {
        Object v = values.get(key);
        return v instanceof Byte ? (Byte) v : 0;
    }

    /** setString */
    public void a(String key, String value) {
        values.put(key, value);
    }

    /** getString */
    public String i(String key) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : "";
    }

    /** setTag */
    public void a(String key, cf tag) {
        values.put(key, tag);
    }

    /** getTagList */
    public ca m(String key) {
        Object v = values.get(key);
        return v instanceof ca ? (ca) v : new ca();
    }

    /** copy */
    public cf b() {
        bs copy = new bs();
        for (Map.Entry<String, Object> e : values.entrySet())
            copy.values.put(e.getKey(), e.getValue() instanceof cf ? ((cf) e.getValue()).b() : e.getValue());
        return copy;
    }

    /** setShort */
    public void a(String key, short value) {
        values.put(key, value);
    }

    /** getShort */
    public short d(String key) {
        Object v = values.get(key);
        return v instanceof Short ? (Short) v : 0;
    }

    /** The tag written to bytes and read back, as a save to disk or a packet does (plain values only). */
    public bs viaBytes() {
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            new java.io.ObjectOutputStream(bytes).writeObject(values);
            bs copy = new bs();
            copy.values.putAll((Map<String, Object>) new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject());
            return copy;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
