// Stand-in for Minecraft's NBTTagCompound: named values kept in a map; copies are deep.
package net.minecraft.nbt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps plain Java values (Integer, String, byte[] and so on) in an insertion-ordered map, not one
 * tag per key, so func_74758_c gives those raw values where the game gives NBTBase tags. A getter
 * whose key holds another type returns its default. Byte arrays are copied on set and on get,
 * while the game's tag keeps and returns the same array. equals ignores the compound's own name,
 * which the game's comparison includes.
 */
public class NBTTagCompound extends NBTBase {
    private final Map<String, Object> map = new LinkedHashMap<String, Object>();

    public NBTTagCompound() {
    }

    public NBTTagCompound(String name) {
        super(name);
    }

    private <T> T get(String key, Class<T> type, T fallback) {
        Object v = map.get(key);
        return type.isInstance(v) ? type.cast(v) : fallback;
    }

    /** setInteger */
    public void func_74768_a(String key, int value) {
        map.put(key, value);
    }

    /** getInteger */
    public int func_74762_e(String key) {
        return get(key, Integer.class, 0);
    }

    /** setByte */
    public void func_74774_a(String key, byte value) {
        map.put(key, value);
    }

    /** getByte */
    public byte func_74771_c(String key) {
        return get(key, Byte.class, (byte) 0);
    }

    /** setShort */
    public void func_74777_a(String key, short value) {
        map.put(key, value);
    }

    /** getShort */
    public short func_74765_d(String key) {
        return get(key, Short.class, (short) 0);
    }

    /** setLong */
    public void func_74772_a(String key, long value) {
        map.put(key, value);
    }

    /** getLong */
    public long func_74763_f(String key) {
        return get(key, Long.class, 0L);
    }

    /** setBoolean */
    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    /** getBoolean */
    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    /** setString */
    public void func_74778_a(String key, String value) {
        map.put(key, value);
    }

    /** getString */
    public String func_74779_i(String key) {
        return get(key, String.class, "");
    }

    /** setByteArray */
    public void func_74773_a(String key, byte[] value) {
        map.put(key, value.clone());
    }

    /** getByteArray */
    public byte[] func_74770_j(String key) {
        return get(key, byte[].class, new byte[0]).clone();
    }

    /** setTag */
    public void func_74782_a(String key, NBTBase tag) {
        map.put(key, tag.func_74738_o(key));
    }

    /** setCompoundTag */
    public void func_74766_a(String key, NBTTagCompound tag) {
        func_74782_a(key, tag);
    }

    /** getCompoundTag */
    public NBTTagCompound func_74775_l(String key) {
        return get(key, NBTTagCompound.class, new NBTTagCompound(key));
    }

    /** getTagList */
    public NBTTagList func_74761_m(String key) {
        return get(key, NBTTagList.class, new NBTTagList(key));
    }

    /** getTag */
    public NBTBase func_74781_a(String key) {
        return get(key, NBTBase.class, null);
    }

    /** hasKey */
    public boolean func_74764_b(String key) {
        return map.containsKey(key);
    }

    /** removeTag */
    public void func_82580_o(String key) {
        map.remove(key);
    }

    /** getTags */
    public Collection<Object> func_74758_c() {
        return map.values();
    }

    /** hasNoTags */
    public boolean func_82582_d() {
        return map.isEmpty();
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound(func_74740_e());
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            copy.map.put(e.getKey(), v instanceof NBTBase ? ((NBTBase) v).func_74737_b()
                    : v instanceof byte[] ? ((byte[]) v).clone() : v);
        }
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NBTTagCompound)) return false;
        Map<String, Object> other = ((NBTTagCompound) o).map;
        if (!other.keySet().equals(map.keySet())) return false;
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object a = e.getValue(), b = other.get(e.getKey());
            if (a instanceof byte[] ? !(b instanceof byte[] && java.util.Arrays.equals((byte[]) a, (byte[]) b)) : !a.equals(b)) return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the keys, unlike the game, which hashes the tags themselves as well.
        return map.keySet().hashCode();
    }

    /** write: each value with a type byte and its key, then 0 */
    void func_74734_a(java.io.DataOutput out) throws java.io.IOException {
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object v = e.getValue();
            int type = v instanceof Byte ? 1 : v instanceof Short ? 2 : v instanceof Integer ? 3 : v instanceof Long ? 4
                    : v instanceof byte[] ? 7 : v instanceof String ? 8 : v instanceof NBTTagList ? 9 : 10;
            out.writeByte(type);
            out.writeUTF(e.getKey());
            writeValue(out, v);
        }
        out.writeByte(0);
    }

    static void writeValue(java.io.DataOutput out, Object v) throws java.io.IOException {
        if (v instanceof Byte) out.writeByte((Byte) v);
        else if (v instanceof Short) out.writeShort((Short) v);
        else if (v instanceof Integer) out.writeInt((Integer) v);
        else if (v instanceof Long) out.writeLong((Long) v);
        else if (v instanceof byte[]) { out.writeInt(((byte[]) v).length); out.write((byte[]) v); }
        else if (v instanceof String) out.writeUTF((String) v);
        else if (v instanceof NBTTagList) ((NBTTagList) v).func_74734_a(out);
        else ((NBTTagCompound) v).func_74734_a(out);
    }

    static Object readValue(java.io.DataInput in, int type, String name) throws java.io.IOException {
        switch (type) {
        case 1: return in.readByte();
        case 2: return in.readShort();
        case 3: return in.readInt();
        case 4: return in.readLong();
        case 7: byte[] b = new byte[in.readInt()]; in.readFully(b); return b;
        case 8: return in.readUTF();
        case 9: NBTTagList l = new NBTTagList(name); l.func_74735_a(in, 0); return l;
        default: NBTTagCompound c = new NBTTagCompound(name); c.func_74735_a(in, 0); return c;
        }
    }

    /** load */
    void func_74735_a(java.io.DataInput in, int depth) throws java.io.IOException {
        for (int type; (type = in.readByte()) != 0;) {
            String key = in.readUTF();
            map.put(key, readValue(in, type, key));
        }
    }

    /** setDouble */
    public void func_74780_a(String key, double value) {
        map.put(key, value);
    }

    /** getDouble */
    public double func_74769_h(String key) {
        return get(key, Double.class, 0D);
    }
}
