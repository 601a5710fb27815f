// Stand-in for Minecraft's Block: only what the mods use.
package net.minecraft.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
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

    /** waterStill, tilledField, sapling, grass, dirt, wood, leaves, pumpkin, mushroomRed, mushroomBrown */
    public static final Block field_71943_B = new Block(9, Material.field_76244_g), field_72050_aA = new Block(60, new Material()),
            field_71987_y = new Block(6, new Material()), field_71980_u = new Block(2, new Material()),
            field_71979_v = new Block(3, new Material()), field_71951_J = new Block(17, new Material()),
            field_71952_K = new Block(18, new Material()), field_72061_ba = new Block(86, new Material()),
            field_72103_ag = new Block(40, new Material()), field_72109_af = new Block(39, new Material());
    /** soundGrassFootstep */
    public static final StepSound field_71965_g = new StepSound();
    /** stepSound */
    public StepSound field_72020_cn;
    /** blockIcon */
    protected Icon field_94336_cN;

    /** setStepSound */
    public Block func_71884_a(StepSound sound) {
        this.field_72020_cn = sound;
        return this;
    }

    /** registerIcons */
    public void func_94332_a(IconRegister reg) {
        field_94336_cN = reg.func_94245_a(unlocalizedName);
    }

    /** getIcon(side, meta) */
    public Icon func_71858_a(int side, int meta) {
        return field_94336_cN;
    }

    /** getCollisionBoundingBoxFromPool */
    public AxisAlignedBB func_71872_e(World world, int x, int y, int z) {
        return new AxisAlignedBB(x, y, z, x + 1, y + 1, z + 1);
    }

    /** idDropped(meta, rand, fortune) */
    public int func_71885_a(int meta, Random random, int fortune) {
        return field_71990_ca;
    }

    /** quantityDropped */
    public int func_71925_a(Random random) {
        return 1;
    }

    /** damageDropped */
    public int func_71899_b(int meta) {
        return 0;
    }

    /** canPlaceBlockAt */
    public boolean func_71930_b(World world, int x, int y, int z) {
        return world.func_72799_c(x, y, z);
    }

    /** onNeighborBlockChange */
    public void func_71863_a(World world, int x, int y, int z, int neighborId) {
    }

    /** canBlockStay */
    public boolean func_71854_d(World world, int x, int y, int z) {
        return true;
    }

    /** isOpaqueCube */
    public boolean func_71926_d() {
        return true;
    }

    /** renderAsNormalBlock */
    public boolean func_71886_c() {
        return true;
    }

    /** getRenderType */
    public int func_71857_b() {
        return 0;
    }

    /** getBlockHardness */
    public float func_71934_m(World world, int x, int y, int z) {
        return 0;
    }

    /** onBlockDestroyedByPlayer */
    public void func_71898_d(World world, int x, int y, int z, int meta) {
    }

    /** getSubBlocks */
    public void func_71879_a(int id, CreativeTabs tab, List list) {
        list.add(new ItemStack(id, 1, 0));
    }

    /** Forge: what breaking the block drops */
    public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune) {
        ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
        for (int n = func_71925_a(world.field_73012_v); n > 0; n--) {
            int id = func_71885_a(meta, world.field_73012_v, fortune);
            if (id > 0) drops.add(new ItemStack(id, 1, func_71899_b(meta)));
        }
        return drops;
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
