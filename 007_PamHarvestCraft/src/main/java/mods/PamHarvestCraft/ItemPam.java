package mods.PamHarvestCraft;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * A plain item: seed packets, seed boxes and the like.
 */
public class ItemPam extends Item
{
	/**
	 * Only sets the creative tab. Everything else comes from Item.
	 */
	public ItemPam(int id)
	{
		super(id);
		this.func_77637_a(CreativeTabs.field_78035_l);
	}
}
