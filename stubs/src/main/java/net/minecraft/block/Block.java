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
        // A full cube whatever the bounds; Minecraft offsets by the block bounds, as func_71911_a_
        // does.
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
        // Only an air block counts here; Minecraft also allows placing over a block whose material
        // is replaceable.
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
        // Always 0, ignoring func_71848_c; Minecraft returns the hardness set there.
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

    /** breakBlock: with Forge, removes the block's tile entity */
    public void func_71852_a(World world, int x, int y, int z, int id, int metadata) {
        if (hasTileEntity(metadata)) world.func_72932_q(x, y, z);
    }

    /** dropBlockAsItem_do */
    protected void func_71929_a(World world, int x, int y, int z, net.minecraft.item.ItemStack stack) {
        world.func_72838_d(new net.minecraft.entity.item.EntityItem(world, x + 0.5D, y + 0.5D, z + 0.5D, stack));
    }

    /** stone, cobblestone, planks, sand, gravel, glass, sandStone, pistonStickyBase, web, pistonBase, cloth, chest,
     *  workbench, lever, torchRedstoneActive, ice, glowStone, fenceIron, blockNetherQuartz */
    public static final Block field_71981_t = new Block(1, new Material()), field_71978_w = new Block(4, new Material()),
            field_71988_x = new Block(5, new Material()), field_71939_E = new Block(12, new Material()),
            field_71940_F = new Block(13, new Material()), field_71946_M = new Block(20, new Material()),
            field_71957_Q = new Block(24, new Material()), field_71956_V = new Block(29, new Material()),
            field_71955_W = new Block(30, new Material()), field_71963_Z = new Block(33, new Material()),
            field_72101_ab = new Block(35, new Material()), field_72077_au = new Block(54, new Material()),
            field_72060_ay = new Block(58, new Material()), field_72043_aJ = new Block(69, new Material()),
            field_72035_aQ = new Block(76, new Material()), field_72036_aT = new Block(79, new Material()),
            field_72014_bd = new Block(89, new Material()), field_72002_bp = new Block(101, new Material()),
            field_94339_ct = new Block(155, new Material());

    /** blockHardness, blockResistance; the block bounds minX, minY, minZ, maxX, maxY, maxZ */
    protected float field_71989_cb, field_72029_cc;
    protected double field_72026_ch, field_72023_ci, field_72024_cj, field_72021_ck, field_72022_cl, field_72019_cm = 1;

    /** setHardness */
    public Block func_71848_c(float hardness) {
        field_71989_cb = hardness;
        return this;
    }

    /** setResistance */
    public Block func_71894_b(float resistance) {
        field_72029_cc = resistance * 3.0F;
        return this;
    }

    /** setBlockBounds */
    public void func_71905_a(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
        field_72026_ch = minX;
        field_72023_ci = minY;
        field_72024_cj = minZ;
        field_72021_ck = maxX;
        field_72022_cl = maxY;
        field_72019_cm = maxZ;
    }

    /** onBlockAdded */
    public void func_71861_g(World world, int x, int y, int z) {
    }

    /** onBlockEventReceived */
    public boolean func_71883_b(World world, int x, int y, int z, int id, int param) {
        return false;
    }

    /** shouldSideBeRendered: the face is drawn unless an opaque block is beside it */
    public boolean func_71877_c(net.minecraft.world.IBlockAccess world, int x, int y, int z, int side) {
        // Minecraft also draws a face whose bounds stop short of the block edge; the bounds are
        // ignored here.
        Block b = field_71973_m[world.func_72798_a(x, y, z)];
        return b == null || !b.func_71926_d();
    }

    /** getSelectedBoundingBoxFromPool: the block bounds at x, y, z */
    public AxisAlignedBB func_71911_a_(World world, int x, int y, int z) {
        return new AxisAlignedBB(x + field_72026_ch, y + field_72023_ci, z + field_72024_cj, x + field_72021_ck, y + field_72022_cl, z + field_72019_cm);
    }

    /** addCollisionBoxesToList: the collision box, if it meets the mask */
    public void func_71871_a(World world, int x, int y, int z, AxisAlignedBB mask, List list, net.minecraft.entity.Entity entity) {
        AxisAlignedBB b = func_71872_e(world, x, y, z);
        if (b != null && mask.func_72326_a(b)) list.add(b);
    }

    /** collisionRayTrace: the block is hit when the segment meets its bounds (the side is not worked out) */
    public net.minecraft.util.MovingObjectPosition func_71878_a(World world, int x, int y, int z, net.minecraft.util.Vec3 start, net.minecraft.util.Vec3 end) {
        AxisAlignedBB b = func_71911_a_(world, x, y, z);
        // Minecraft intersects the segment with each face exactly; here 33 points, 1/32 of the
        // segment apart, are tested, so a thinner box can be missed.
        for (int i = 0; i <= 32; i++) {
            double t = i / 32.0, px = start.field_72450_a + (end.field_72450_a - start.field_72450_a) * t,
                    py = start.field_72448_b + (end.field_72448_b - start.field_72448_b) * t, pz = start.field_72449_c + (end.field_72449_c - start.field_72449_c) * t;
            if (px >= b.field_72340_a && px <= b.field_72336_d && py >= b.field_72338_b && py <= b.field_72337_e && pz >= b.field_72339_c && pz <= b.field_72334_f)
                return new net.minecraft.util.MovingObjectPosition(x, y, z, 0);
        }
        return null;
    }

    /** Forge: a player removes the block */
    public boolean removeBlockByPlayer(World world, net.minecraft.entity.player.EntityPlayer player, int x, int y, int z) {
        return world.func_94575_c(x, y, z, 0);
    }

    /** Forge: the light the block gives */
    public int getLightValue(net.minecraft.world.IBlockAccess world, int x, int y, int z) {
        // Always 0; Forge returns the block's own light value.
        return 0;
    }

    /** getMixedBrightnessForBlock: the stand-in has no light */
    public int func_71874_e(net.minecraft.world.IBlockAccess world, int x, int y, int z) {
        return 0;
    }

    /** Forge: a side is solid where the block is an opaque cube */
    public boolean isBlockSolidOnSide(net.minecraft.world.World w, int x, int y, int z, net.minecraftforge.common.ForgeDirection side) {
        return func_71926_d();
    }

    /** isProvidingWeakPower: the redstone power the block gives towards the side */
    public int func_71865_a(net.minecraft.world.IBlockAccess w, int x, int y, int z, int side) {
        return 0;
    }

    /** onEntityCollidedWithBlock */
    public void func_71869_a(net.minecraft.world.World w, int x, int y, int z, net.minecraft.entity.Entity e) {
    }
}
