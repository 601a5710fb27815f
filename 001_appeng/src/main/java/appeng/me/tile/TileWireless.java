/*
 * A one-slot access point whose reach grows with the boosters in its slot. getRange reads the slot
 * on each call, so adding or taking boosters changes the range at once.
 */
package appeng.me.tile;

import appeng.api.Materials;
import appeng.api.me.tiles.IGridMachine;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngTextureRegistry;
import appeng.me.basetiles.TileMEWInventory;
import appeng.util.Platform;

import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;

/** Wireless access point: lets linked wireless terminals reach its grid within its range. */
public class TileWireless extends TileMEWInventory implements IGridMachine
{
	public TileWireless() {
		super( 1 );
	}

	/** The base range, plus a bonus for each range booster in its slot. */
	public double getRange()
	{
		// The count is capped at WirelessRangeExtenders; e.g. with range 16, bonus 8 and 3
		// boosters: 16 + 3·8 = 40.
		int boosters = inv[0] == null ? 0 : Math.min( inv[0].field_77994_a, AppEngConfiguration.WirelessRangeExtenders );
		return AppEngConfiguration.WirelessRange + boosters * AppEngConfiguration.WirelessRangeExtenderBonus;
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		// Only wireless boosters are accepted.
		return Platform.isSameItem( is, Materials.matWirelessBooster );
	}

	@Override
	public int func_70297_j_()
	{
		// Returns the same cap that getRange applies.
		return AppEngConfiguration.WirelessRangeExtenders;
	}

	@Override
	public String func_70303_b()
	{
		return "ME Wireless Access Point";
	}

	@Override
	public boolean requiresTickingUpdates()
	{
		return false;
	}

	@Override
	public float getPowerDrainPerTick()
	{
		return 1;
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		return AppEngTextureRegistry.Blocks.BlockWireless.get();
	}
}
