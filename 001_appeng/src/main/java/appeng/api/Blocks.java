/*
 * Public static handles that other code reads to refer to the mod's blocks; each field stays null
 * until something assigns it.
 */
package appeng.api;

import net.minecraft.item.ItemStack;

/** Stacks of the mod's blocks, filled when the mod loads. */
public class Blocks
{
	public static ItemStack blkAssembler, blkAssemblerFieldWall, blkChest, blkColorlessCable, blkColorlessCableCovered, blkCondenser,
			blkController, blkCraftingAccelerator, blkCraftingMonitor, blkCraftingTerminal, blkDarkCable, blkDrive, blkEnergyCell,
			blkGrinder, blkHeatVent, blkIOPort, blkInputCableBasic, blkInputCableFuzzy, blkInputCablePrecision, blkInterface,
			blkLevelEmitter, blkOutputCableBasic, blkOutputCableFuzzy, blkOutputCablePrecision, blkPartitioner, blkPatternEncoder,
			blkPhantom, blkPowerRelay, blkQuartz, blkQuartzOre, blkStorageBus, blkStorageBusFuzzy, blkStorageMonitor, blkTerminal,
			blkTransitionPlane, blkWireless;
	/**
	 * Sized 7, the same as the number of names in IColoredMETile.Colors; every entry starts null.
	 */
	public static ItemStack[] blkCable_Colored = new ItemStack[7];
}
