/*
 * A 4k storage cell. It copies ItemCell1k, changing only the name "4k", 4096 bytes, its icon, and
 * Materials.matStorageSegment as the internal part.
 */
package appeng.me.item;

import appeng.api.Materials;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiItem;

import net.minecraft.item.ItemStack;

public class ItemCell4k extends ItemCell1k
{
	public ItemCell4k(AppEngMultiItem mi) {
		super( mi );
		unlocalizedName = "4k";
		bytes = 4096;
		myIcon = AppEngTextureRegistry.Items.Cell4k;
	}

	@Override
	protected ItemStack getInternalPart()
	{
		return Materials.matStorageSegment.func_77946_l();
	}
}
