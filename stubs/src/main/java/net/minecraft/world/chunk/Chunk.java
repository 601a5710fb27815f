// Stand-in for Minecraft's Chunk: only what the mods use.
package net.minecraft.world.chunk;

public class Chunk {
    /** isModified */
    public boolean field_76643_l;

    /** setChunkModified */
    public void func_76630_e() {
        field_76643_l = true;
    }

    /** chunkTileEntityMap */
    public java.util.Map field_76648_i = new java.util.HashMap();
}
