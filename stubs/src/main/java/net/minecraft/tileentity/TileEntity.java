// Stand-in for Minecraft's TileEntity: only what the mods use.
package net.minecraft.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Keeps a tile's world and position; writeToNBT stores only x, y and z, without the game's "id"
 * entry, and metadata and block type are read from the world on each call, not cached.
 */
public class TileEntity {
    /** worldObj */
    public World field_70331_k;
    /** xCoord, yCoord, zCoord */
    public int field_70329_l, field_70330_m, field_70327_n;
    /** tileEntityInvalid */
    protected boolean field_70328_o;

    /** updateEntity */
    public void func_70316_g() {
    }

    /** readFromNBT */
    public void func_70307_a(NBTTagCompound tag) {
        field_70329_l = tag.func_74762_e("x");
        field_70330_m = tag.func_74762_e("y");
        field_70327_n = tag.func_74762_e("z");
    }

    /** writeToNBT */
    public void func_70310_b(NBTTagCompound tag) {
        tag.func_74768_a("x", field_70329_l);
        tag.func_74768_a("y", field_70330_m);
        tag.func_74768_a("z", field_70327_n);
    }

    /** onInventoryChanged */
    public void func_70296_d() {
    }

    /** isInvalid */
    public boolean func_70320_p() {
        return field_70328_o;
    }

    /** invalidate */
    public void func_70313_j() {
        field_70328_o = true;
    }

    /** validate */
    public void func_70312_q() {
        field_70328_o = false;
    }

    /** getBlockMetadata */
    public int func_70322_n() {
        return field_70331_k.func_72805_g(field_70329_l, field_70330_m, field_70327_n);
    }

    /** getBlockType */
    public net.minecraft.block.Block func_70311_o() {
        return net.minecraft.block.Block.field_71973_m[field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n)];
    }

    /** Forge: the tile's chunk unloads */
    public void onChunkUnload() {
    }

    /** receiveClientEvent */
    public boolean func_70315_b(int id, int param) {
        return false;
    }

    /** getDescriptionPacket */
    public net.minecraft.network.packet.Packet func_70319_e() {
        return null;
    }

    /** Forge: a Packet132TileEntityData for this tile arrived */
    public void onDataPacket(net.minecraft.network.INetworkManager net, net.minecraft.network.packet.Packet132TileEntityData pkt) {
    }
}
