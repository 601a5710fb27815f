package appeng.api;

import net.minecraft.item.ItemStack;

/** Stacks of the mod's items and tools, filled when the mod loads; null for a disabled tool. */
public class Items
{
	/**
	 * Check a tool field for null before use, since a disabled tool leaves it unset.
	 */
	public static ItemStack itemCell1k, itemCell4k, itemCell16k, itemCell64k, itemEncodedAsemblerPattern, itemWirelessTerminal,
			toolWirelessTerminal, toolEntropyAccelerator, toolVibrationCatalyst, toolMassCannon, toolQuartzAxe, toolQuartzHoe,
			toolQuartzShovel, toolQuartzPick, toolQuartzSword, toolQuartzWrench, toolQuartzKnife;
}
