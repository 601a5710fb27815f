// Stand-in for Minecraft's NBTTagCompound: named values kept in a map; copies are deep.
package net.minecraft.nbt;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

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
        return map.keySet().hashCode();
    }
}
