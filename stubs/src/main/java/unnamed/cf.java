// Stand-in for Minecraft's NBTBase (obfuscated name cf): the common type of NBT tags.
package unnamed;

public abstract class cf {
    /** copy */
    public abstract cf b();
}
