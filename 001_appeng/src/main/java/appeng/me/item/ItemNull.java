package appeng.me.item;

import appeng.common.base.AppEngMultiItem;
import appeng.common.base.AppEngSubItem;

/** Fills a damage value that holds no item any more. */
public class ItemNull extends AppEngSubItem
{
	public ItemNull(AppEngMultiItem mi) {
		super( mi );
		// This class adds nothing beyond its name.
		unlocalizedName = "null";
	}
}
