// Stand-in for Minecraft's Packet132TileEntityData: a tile entity's position, an action and its NBT.
package net.minecraft.network.packet;

import net.minecraft.nbt.NBTTagCompound;

public class Packet132TileEntityData extends Packet {
    /** xPosition, yPosition, zPosition, actionType, customParam1 */
    public int field_73334_a, field_73332_b, field_73333_c, field_73330_d;
    public NBTTagCompound field_73331_e;

    public Packet132TileEntityData(int x, int y, int z, int action, NBTTagCompound tag) {
        field_73334_a = x;
        field_73332_b = y;
        field_73333_c = z;
        field_73330_d = action;
        field_73331_e = tag;
    }
}
