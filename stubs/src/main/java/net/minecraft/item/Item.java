// Stand-in for Minecraft's Item: only what the mods use.
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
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

    /** maxDamage */
    protected int field_77699_b;

    /** setMaxDamage */
    public Item func_77656_e(int damage) {
        this.field_77699_b = damage;
        return this;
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
