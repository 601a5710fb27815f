// Stand-in for Minecraft's NBTTagList: an ordered list of tags.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds tags in order and writes them as a count followed by a type byte for each entry, where the
 * game writes one element type before the count.
 */
public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<NBTBase>();

    public NBTTagList() {
    }

    public NBTTagList(String name) {
        super(name);
    }

    /** appendTag */
    public void func_74742_a(NBTBase tag) {
        list.add(tag);
    }

    /** tagAt */
    public NBTBase func_74743_b(int index) {
        return list.get(index);
    }

    /** tagCount */
    public int func_74745_c() {
        return list.size();
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList(func_74740_e());
        for (NBTBase tag : list) copy.list.add(tag.func_74737_b());
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && ((NBTTagList) o).list.equals(list);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    /** write: the count, then each tag with its type */
    void func_74734_a(java.io.DataOutput out) throws java.io.IOException {
        out.writeInt(list.size());
        for (NBTBase t : list) {
            out.writeByte(t instanceof NBTTagList ? 9 : 10);
            NBTTagCompound.writeValue(out, t);
        }
    }

    /** load */
    void func_74735_a(java.io.DataInput in, int depth) throws java.io.IOException {
        for (int n = in.readInt(); n > 0; n--) list.add((NBTBase) NBTTagCompound.readValue(in, in.readByte(), ""));
    }
}
