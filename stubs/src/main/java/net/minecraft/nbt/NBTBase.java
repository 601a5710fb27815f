// Stand-in for Minecraft's NBTBase: a named tag.
package net.minecraft.nbt;

public abstract class NBTBase {
    private String name = "";

    public NBTBase() {
    }

    public NBTBase(String name) {
        this.name = name == null ? "" : name;
    }

    /** getName */
    public String func_74740_e() {
        return name;
    }

    /** setName */
    public NBTBase func_74738_o(String name) {
        this.name = name == null ? "" : name;
        return this;
    }

    /** copy */
    public abstract NBTBase func_74737_b();
}
