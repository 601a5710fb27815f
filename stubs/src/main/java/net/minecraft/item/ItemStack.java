// Stand-in for Minecraft's ItemStack: an item id, a count, a damage value and an NBT tag.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    /** stackSize */
    public int field_77994_a;
    /** itemID */
    public int field_77993_c;
    /** stackTagCompound */
    public NBTTagCompound field_77990_d;
    /** itemDamage */
    private int field_77991_e;

    public ItemStack(int id, int size, int damage) {
        this.field_77993_c = id;
        this.field_77994_a = size;
        this.field_77991_e = damage;
    }

    public ItemStack(Block block) {
        this(block, 1);
    }

    public ItemStack(Block block, int size) {
        this(block, size, 0);
    }

    public ItemStack(Block block, int size, int damage) {
        this(block.field_71990_ca, size, damage);
    }

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int size) {
        this(item, size, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this(item.field_77779_bT, size, damage);
    }

    /** getItem */
    public Item func_77973_b() {
        return Item.field_77698_e[field_77993_c];
    }

    /** getItemDamage */
    public int func_77960_j() {
        return field_77991_e;
    }

    /** setItemDamage */
    public void func_77964_b(int damage) {
        this.field_77991_e = damage;
    }

    /** getMaxStackSize */
    public int func_77976_d() {
        // An id with no item counts as 64 here; Minecraft looks the item up unchecked and throws.
        return func_77973_b() == null ? 64 : func_77973_b().func_77639_j();
    }

    /** copy */
    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(field_77993_c, field_77994_a, field_77991_e);
        if (field_77990_d != null) copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        return copy;
    }

    /** splitStack */
    public ItemStack func_77979_a(int amount) {
        ItemStack split = func_77946_l();
        split.field_77994_a = amount;
        field_77994_a -= amount;
        return split;
    }

    /** isItemEqual: same item and damage */
    public boolean func_77969_a(ItemStack other) {
        // Null gives false here; Minecraft's check reads the other stack's id and throws on null.
        return other != null && field_77993_c == other.field_77993_c && field_77991_e == other.field_77991_e;
    }

    /** hasTagCompound */
    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    /** getTagCompound */
    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    /** setTagCompound */
    public void func_77982_d(NBTTagCompound tag) {
        this.field_77990_d = tag;
    }

    /** areItemStackTagsEqual */
    public static boolean func_77970_a(ItemStack a, ItemStack b) {
        if (a == null || b == null) return a == b;
        return a.field_77990_d == null ? b.field_77990_d == null : a.field_77990_d.equals(b.field_77990_d);
    }

    /** writeToNBT */
    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) field_77993_c);
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) field_77991_e);
        if (field_77990_d != null) tag.func_74766_a("tag", (NBTTagCompound) field_77990_d.func_74737_b());
        return tag;
    }

    /** loadItemStackFromNBT */
    public static ItemStack func_77949_a(NBTTagCompound tag) {
        ItemStack stack = new ItemStack(tag.func_74765_d("id"), tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
        if (tag.func_74764_b("tag")) stack.field_77990_d = (NBTTagCompound) tag.func_74775_l("tag").func_74737_b();
        boolean known = stack.func_77973_b() != null || stack.field_77993_c < 4096 && Block.field_71973_m[stack.field_77993_c] != null;
        return known ? stack : null;
    }

    @Override
    public String toString() {
        // Prints the numeric id, where Minecraft prints the item's unlocalized name.
        return field_77994_a + "x" + field_77993_c + "@" + field_77991_e;
    }

    /** isItemStackDamageable */
    public boolean func_77984_f() {
        return func_77973_b() != null && func_77973_b().func_77645_m();
    }

    /** getItemName (the unlocalized name) */
    public String func_77977_a() {
        return func_77973_b().func_77667_c(this);
    }

    /** damageItem: a damageable stack wears by the amount and is used up past its max damage */
    public void func_77972_a(int amount, net.minecraft.entity.EntityLiving user) {
        // The user is ignored, so creative-mode players wear the stack and Unbreaking never
        // applies, unlike Minecraft.
        if (!func_77984_f()) return;
        field_77991_e += amount;
        if (field_77991_e > func_77973_b().func_77612_l()) {
            // The count may go negative here; Minecraft puts a negative count back to zero.
            field_77994_a--;
            field_77991_e = 0;
        }
    }

    /** getMaxDamage */
    public int func_77958_k() {
        return func_77973_b() == null ? 0 : func_77973_b().func_77612_l();
    }
}
