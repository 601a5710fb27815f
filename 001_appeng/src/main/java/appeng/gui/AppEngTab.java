package appeng.gui;

import net.minecraft.item.ItemStack;

/** A tab along the top of a screen: its tooltip key, icon, place and whether it is the open one. */
public class AppEngTab
{
	public final String tooltip;
	public final ItemStack icon;
	/**
	 * The tab's left edge lies index * 28 from the panel's left edge.
	 */
	public final int index;
	public boolean selected;

	public AppEngTab(String tooltip, ItemStack icon, int index, boolean selected) {
		this.tooltip = tooltip;
		this.icon = icon;
		this.index = index;
		this.selected = selected;
	}
}
