// Stand-in for Minecraft's Item: only what the mods use.
package net.minecraft.item;

import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.Icon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public class Item {
    /** itemsList */
    public static final Item[] field_77698_e = new Item[32000];

    /** itemID */
    public final int field_77779_bT;
    /** maxStackSize */
    protected int field_77777_bU = 64;
    protected String unlocalizedName;
    protected CreativeTabs creativeTab;

    public Item(int id) {
        this.field_77779_bT = 256 + id;
        field_77698_e[field_77779_bT] = this;
    }

    /** setUnlocalizedName */
    public Item func_77655_b(String name) {
        this.unlocalizedName = name;
        return this;
    }

    /** getUnlocalizedName */
    public String func_77658_a() {
        return "item." + unlocalizedName;
    }

    /** setCreativeTab */
    public Item func_77637_a(CreativeTabs tab) {
        this.creativeTab = tab;
        return this;
    }

    /** getItemStackLimit */
    public int func_77639_j() {
        return field_77777_bU;
    }

    /** onItemUse */
    public boolean func_77648_a(ItemStack stack, EntityPlayer player, World world, int x, int y, int z, int side, float hitX, float hitY, float hitZ) {
        return false;
    }

    /** onItemRightClick */
    public ItemStack func_77659_a(ItemStack stack, World world, EntityPlayer player) {
        return stack;
    }

    /** wheat, melon, carrot, potato, egg, reed, leather, fishRaw, porkRaw, beefRaw, chickenRaw, rottenFlesh, spiderEye */
    public static final Item field_77685_T = new Item(40), field_77738_bf = new Item(104), field_82797_bK = new Item(135),
            field_82794_bL = new Item(136), field_77764_aP = new Item(88), field_77758_aJ = new Item(82), field_77770_aF = new Item(78),
            field_77754_aU = new Item(93), field_77784_aq = new Item(63), field_77741_bi = new Item(107), field_77735_bk = new Item(109),
            field_77737_bm = new Item(111), field_77728_bu = new Item(119);
    /** maxDamage */
    protected int field_77699_b;
    /** hasSubtypes */
    protected boolean field_77787_bX;

    /** setMaxDamage */
    public Item func_77656_e(int damage) {
        this.field_77699_b = damage;
        return this;
    }

    /** setHasSubtypes */
    protected Item func_77627_a(boolean subtypes) {
        this.field_77787_bX = subtypes;
        return this;
    }

    /** getIconFromDamage (nothing is drawn) */
    public Icon func_77617_a(int damage) {
        return null;
    }

    /** getMetadata: the block metadata an item damage places */
    public int func_77647_b(int damage) {
        return 0;
    }

    /** getUnlocalizedName(stack) */
    public String func_77667_c(ItemStack stack) {
        return func_77658_a();
    }

    /**
     * getMovingObjectPositionFromPlayer: the first block within 5 blocks along the player's look
     * (water counts only when liquids is true), stepped in small steps; null when none.
     */
    protected MovingObjectPosition func_77621_a(World world, EntityPlayer player, boolean liquids) {
        double yaw = Math.toRadians(player.field_70177_z), pitch = Math.toRadians(player.field_70125_A);
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        double px = player.field_70165_t, py = player.field_70163_u + 1.62, pz = player.field_70161_v;
        for (double d = 0; d <= 5; d += 0.05) {
            int x = (int) Math.floor(px + dx * d), y = (int) Math.floor(py + dy * d), z = (int) Math.floor(pz + dz * d);
            int id = world.func_72798_a(x, y, z);
            if (id == 0 || !liquids && world.func_72803_f(x, y, z) == Material.field_76244_g) continue;
            double bx = px + dx * (d - 0.05) - x, by = py + dy * (d - 0.05) - y, bz = pz + dz * (d - 0.05) - z;
            int side = by < 0 ? 0 : by >= 1 ? 1 : bz < 0 ? 2 : bz >= 1 ? 3 : bx < 0 ? 4 : 5;
            return new MovingObjectPosition(x, y, z, side);
        }
        return null;
    }

    /** getMaxDamage */
    public int func_77612_l() {
        return field_77699_b;
    }

    /** isDamageable */
    public boolean func_77645_m() {
        return field_77699_b > 0;
    }

    /** getItemDisplayName: no translations in the stand-in, so the unlocalized name */
    public String func_77628_j(ItemStack stack) {
        return func_77658_a();
    }
}
