/*
 * A 64k storage cell. It copies ItemCell1k, changing only the name "64k", 65536 bytes, its icon,
 * and Materials.matStorageCluster as the internal part.
 */
package appeng.me.item;

import appeng.api.Materials;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiItem;

import net.minecraft.item.ItemStack;

public class ItemCell64k extends ItemCell1k
{
	public ItemCell64k(AppEngMultiItem mi) {
		super( mi );
		unlocalizedName = "64k";
		bytes = 65536;
		myIcon = AppEngTextureRegistry.Items.Cell64k;
	}

	@Override
	protected ItemStack getInternalPart()
	{
		return Materials.matStorageCluster.func_77946_l();
	}
}
