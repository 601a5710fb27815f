// Stand-in for Minecraft's Block: only what the mods use.
package net.minecraft.block;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class Block {
    /** blocksList */
    public static final Block[] field_71973_m = new Block[4096];

    /** blockID */
    public final int field_71990_ca;
    /** blockMaterial */
    public final Material field_72018_cp;
    /** whether random ticks reach this block */
    protected boolean tickRandomly;
    protected String unlocalizedName;
    protected CreativeTabs creativeTab;

    public Block(int id, Material material) {
        if (field_71973_m[id] != null) throw new IllegalArgumentException("Slot " + id + " is already occupied by " + field_71973_m[id]);
        this.field_71990_ca = id;
        this.field_72018_cp = material;
        field_71973_m[id] = this;
    }

    /** setUnlocalizedName */
    public Block func_71864_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_71917_a() {
        return "tile." + unlocalizedName;
    }

    /** setCreativeTab */
    public Block func_71849_a(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    /** setTickRandomly */
    public Block func_71907_b(boolean random) {
        this.tickRandomly = random;
        return this;
    }

    /** getTickRandomly */
    public boolean func_71881_r() {
        return tickRandomly;
    }

    /** updateTick */
    public void func_71847_b(World world, int x, int y, int z, Random random) {
    }

    /** Forge: whether a tile entity comes with this block */
    public boolean hasTileEntity(int metadata) {
        return this instanceof ITileEntityProvider;
    }

    /** Forge: makes the tile entity of this block */
    public TileEntity createTileEntity(World world, int metadata) {
        return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_72274_a(world) : null;
    }

    /** onBlockPlacedBy */
    public void func_71860_a(World world, int x, int y, int z, net.minecraft.entity.EntityLiving entity, net.minecraft.item.ItemStack stack) {
    }

    /** onBlockActivated: a right click */
    public boolean func_71903_a(World world, int x, int y, int z, net.minecraft.entity.player.EntityPlayer player, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** onBlockClicked: a left click */
    public void func_71921_a(World world, int x, int y, int z, net.minecraft.entity.player.EntityPlayer player) {
    }

    /** breakBlock */
    public void func_71852_a(World world, int x, int y, int z, int id, int metadata) {
    }

    /** dropBlockAsItem_do */
    protected void func_71929_a(World world, int x, int y, int z, net.minecraft.item.ItemStack stack) {
        world.func_72838_d(new net.minecraft.entity.item.EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
    }
}
