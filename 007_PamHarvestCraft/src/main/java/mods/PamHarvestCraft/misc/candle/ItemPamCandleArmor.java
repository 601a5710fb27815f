/*
 * Armor item that chooses its texture path by comparing the stack's field_77993_c with the
 * field_77779_bT of the four hardened leather items. Only the leggings get
 * "hardenedleather_2.png". The chest, helm, boots and any unmatched ID get "_1.png".
 */
package mods.PamHarvestCraft.misc.candle;

import net.minecraft.item.EnumArmorMaterial;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.IArmorTextureProvider;

class ItemPamCandleArmor extends ItemArmor implements IArmorTextureProvider
{
	public ItemPamCandleArmor(int i, EnumArmorMaterial enumarmormaterial, int j)
	{
		super(i, enumarmormaterial, 0, j); // j=0=helmet,1=chestplate,2=legging,3=boots
		this.field_77777_bU = 1;
	}

	/**
	 * Returns the path of the armor texture, based on the ItemStack.
	 */
	@Override
	public String getArmorTextureFile(ItemStack itemstack)
	{
		if (itemstack.field_77993_c == PamHCCandle.hardenedleatherchestItem.field_77779_bT)
		{
			return "/armor/hardenedleather_1.png";
		}
		else if (itemstack.field_77993_c == PamHCCandle.hardenedleatherhelmItem.field_77779_bT)
		{
			return "/armor/hardenedleather_1.png";
		}
		else if (itemstack.field_77993_c == PamHCCandle.hardenedleatherbootsItem.field_77779_bT)
		{
			return "/armor/hardenedleather_1.png";
		}
		else if (itemstack.field_77993_c == PamHCCandle.hardenedleatherleggingsItem.field_77779_bT)
		{
			return "/armor/hardenedleather_2.png";
		}

		// Reached when no listed ID matches, so unknown stacks still get a texture.
		return "/armor/hardenedleather_1.png";
	}
}
