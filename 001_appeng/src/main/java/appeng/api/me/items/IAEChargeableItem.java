package appeng.api.me.items;

import net.minecraft.item.ItemStack;

/**
 * AppEngMultiChargeable caps the charge at its MAX_POWER and returns the excess.
 */
public interface IAEChargeableItem
{
	/** Charges the item from the power available; returns the power left over. */
	float addEnergy(ItemStack is, float available);
}
