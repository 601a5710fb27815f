/*
 * Gives one damage value of an AppEngMultiItem default behaviour: right-click returns the stack
 * unchanged, and no tooltip lines are added.
 */
package appeng.common.base;

import appeng.common.AutoIcon;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** One damage value of an AppEngMultiItem; the item forwards its calls here. */
public class AppEngSubItem
{
	protected final AppEngMultiItem mi;
	protected String unlocalizedName;
	protected AutoIcon myIcon;
	/**
	 * Set only by AppEngMultiItem.addSubItem; 0 until then.
	 */
	int damage;

	public AppEngSubItem(AppEngMultiItem mi) {
		this.mi = mi;
	}

	public ItemStack getItemStack()
	{
		// Always a single item of this damage.
		return new ItemStack( mi, 1, damage );
	}

	public ItemStack onItemRightClick(ItemStack stack, World w, EntityPlayer player)
	{
		return stack;
	}

	public void addInformation(ItemStack stack, EntityPlayer player, List lines, boolean advanced)
	{
	}
}
