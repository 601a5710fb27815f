// Stand-in for Minecraft's ItemArmor: an armour piece of a material and slot type.
package net.minecraft.item;

public class ItemArmor extends Item {
    /** armorType: 0 helmet, 1 chest, 2 leggings, 3 boots; renderIndex; material */
    public final int field_77881_a, field_77880_c;
    private final EnumArmorMaterial field_77878_bZ;

    public ItemArmor(int id, EnumArmorMaterial material, int renderIndex, int armorType) {
        super(id);
        this.field_77878_bZ = material;
        this.field_77880_c = renderIndex;
        this.field_77881_a = armorType;
        // Sets no max damage, unlike Minecraft.
        this.field_77777_bU = 1;
    }
}
