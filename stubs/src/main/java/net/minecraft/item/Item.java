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
        if (!getClass().getName().startsWith("net.minecraft.")) cpw.mods.fml.common.Loader.record("item", getClass().getSimpleName() + " #" + field_77779_bT);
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
            // Every non-air block stops the ray, and flowing water too when liquids is true;
            // Minecraft traces each block's bounds and takes only liquid source blocks.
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
        // Subtypes are ignored here; in Minecraft an item with subtypes is never damageable.
        return field_77699_b > 0;
    }

    /** getItemDisplayName: no translations in the stand-in, so the unlocalized name */
    public String func_77628_j(ItemStack stack) {
        return func_77658_a();
    }

    /** diamond, ingotIron, ingotGold, stick, bread, flint, bucketLava, redstone, lightStoneDust, dyePowder, bone, sugar,
     *  enderPearl, blazeRod, blazePowder, netherQuartz */
    public static final Item field_77702_n = new Item(8), field_77703_o = new Item(9), field_77717_p = new Item(10),
            field_77669_D = new Item(24), field_77684_U = new Item(41), field_77804_ap = new Item(62), field_77775_ay = new Item(71),
            field_77767_aC = new Item(75), field_77751_aT = new Item(92), field_77756_aW = new Item(95), field_77755_aX = new Item(96),
            field_77747_aY = new Item(97), field_77730_bn = new Item(112), field_77731_bo = new Item(113), field_77722_bw = new Item(121),
            field_94583_ca = new Item(150);

    /** addInformation: the tooltip lines */
    public void func_77624_a(ItemStack stack, EntityPlayer player, java.util.List lines, boolean advanced) {
    }

    /** registerIcons */
    public void func_94581_a(net.minecraft.client.renderer.texture.IconRegister reg) {
    }

    /** getSubItems: the stacks the creative tab shows */
    public void func_77633_a(int id, CreativeTabs tab, java.util.List list) {
        list.add(new ItemStack(id, 1, 0));
    }

    /** Forge: what stays in the crafting grid after the stack was used (null for nothing) */
    public ItemStack getContainerItemStack(ItemStack stack) {
        return null;
    }

    /** doesContainerItemLeaveCraftingGrid */
    public boolean func_77630_h(ItemStack stack) {
        return true;
    }

    /** hasContainerItem: the stand-in's items leave nothing behind */
    public boolean func_77634_r() {
        return false;
    }
}
