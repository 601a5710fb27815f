/*
 * Public static handles to the crafting materials, read by other code; AppEngMaterials assigns
 * each as a damage-value variant of its single item.
 */
package appeng.api;

import net.minecraft.item.ItemStack;

/** Stacks of the mod's crafting materials, filled when the mod loads. */
public class Materials
{
	public static ItemStack matBlankPattern, matConversionMatrix, matCrank, matFlour, matFluxCrystal, matFluxDust, matFluxPearl,
			matGoldDust, matIronDust, matIronNugget, matProcessorAdvanced, matProcessorAdvancedUncooked, matProcessorBasic,
			matProcessorBasicUncooked, matQuartz, matQuartzDust, matQuartzDustNether, matSilicon, matStorageBlock, matStorageCell,
			matStorageCellHouseing, matStorageCluster, matStorageSegment, matWireless, matWirelessBooster, matWoodenGear;
}
