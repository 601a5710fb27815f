/*
 * A 16k storage cell. It copies ItemCell1k, changing only the name "16k", 16384 bytes, its icon,
 * and Materials.matStorageBlock as the internal part.
 */
package appeng.me.item;

import appeng.api.Materials;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiItem;

import net.minecraft.item.ItemStack;

public class ItemCell16k extends ItemCell1k
{
	public ItemCell16k(AppEngMultiItem mi) {
		super( mi );
		unlocalizedName = "16k";
		bytes = 16384;
		myIcon = AppEngTextureRegistry.Items.Cell16k;
	}

	@Override
	protected ItemStack getInternalPart()
	{
		return Materials.matStorageBlock.func_77946_l();
	}
}
