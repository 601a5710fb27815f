/*
 * Food item that passes heal, saturation and the wolf-food flag to ItemFood, shown in the same
 * creative tab as ItemPam.
 */
package mods.PamHarvestCraft;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemFood;

public class ItemPamFood extends ItemFood
{
	public ItemPamFood(int id, int heal, float saturation, boolean wolfFood)
	{
		super(id, heal, saturation, wolfFood);
		this.func_77637_a(CreativeTabs.field_78035_l);
	}
}
