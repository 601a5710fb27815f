/*
 * Operations an interface tile exposes to other code: space checks, adding and extracting network
 * items with a do-flag, listing contents, and finding or requesting crafts by pattern.
 */
package appeng.api.me.tiles;

import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.InterfaceCraftingResponse;

import java.util.List;

import net.minecraft.item.ItemStack;

public interface ITileInterfaceApi
{
	int apiCurrentAvailableSpace(ItemStack is, int max);

	ItemStack apiExtractNetworkItem(ItemStack is, boolean doExtract);

	ItemStack apiAddNetworkItem(ItemStack is, boolean doAdd);

	List apiGetNetworkContents();

	IMEInventory getApiArray();

	List getCraftingOptions();

	List findCraftingPatterns(ItemStack req);

	InterfaceCraftingResponse requestCrafting(ItemStack req, boolean recursive);
}
