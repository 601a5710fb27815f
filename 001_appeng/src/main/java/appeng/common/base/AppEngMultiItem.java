/*
 * Spreads one item id over up to 16 sub-items, one per damage value, each an AppEngSubItem placed
 * by addSubItem. The constructor turns on subtypes and sets the name and creative tab.
 * Right-click, tooltip, icon and name calls look up the sub-item for the stack's damage and fall
 * back to a default when none is there. The creative list shows every filled slot except ItemNull
 * entries.
 */
package appeng.common.base;

import appeng.common.AppEngConfiguration;
import appeng.common.AppEngTextureRegistry;
import appeng.me.item.ItemNull;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

/** One item id whose damage values are sub-items; each call goes to the sub-item of the damage. */
public class AppEngMultiItem extends Item implements IAEItemOrBlock
{
	/**
	 * Indexed by damage, so only damages 0 to 15 can hold a sub-item.
	 */
	private final AppEngSubItem[] subItems = new AppEngSubItem[16];

	public AppEngMultiItem(int id, String name) {
		super( id );
		func_77627_a( true );
		func_77655_b( name );
		func_77637_a( AppEngConfiguration.creativeTab );
		field_77777_bU = 1;
	}

	public void addSubItem(AppEngSubItem sub, int damage)
	{
		// A damage outside 0 to 15 throws here; a repeated damage replaces the earlier sub-item.
		subItems[damage] = sub;
		// Stored on the sub-item too, so its getItemStack builds a stack of this same damage.
		sub.damage = damage;
	}

	/** null for a damage no sub-item holds. */
	public AppEngSubItem getSubItem(int damage)
	{
		// The bounds check turns a bad damage into null instead of an exception, e.g. damage 20
		// gives null.
		return damage >= 0 && damage < subItems.length ? subItems[damage] : null;
	}

	@Override
	public ItemStack func_77659_a(ItemStack stack, World w, EntityPlayer player)
	{
		AppEngSubItem sub = getSubItem( stack.func_77960_j() );
		// With no sub-item the stack comes back unchanged.
		return sub == null ? stack : sub.onItemRightClick( stack, w, player );
	}

	@Override
	public void func_77624_a(ItemStack stack, EntityPlayer player, List lines, boolean advanced)
	{
		AppEngSubItem sub = getSubItem( stack.func_77960_j() );
		if ( sub != null )
			sub.addInformation( stack, player, lines, advanced );
	}

	@Override
	public Icon func_77617_a(int damage)
	{
		AppEngSubItem sub = getSubItem( damage );
		// null when the slot is empty or the sub-item has no AutoIcon.
		return sub == null || sub.myIcon == null ? null : sub.myIcon.get();
	}

	@Override
	public void func_94581_a(IconRegister reg)
	{
		AppEngTextureRegistry.loadTextures( reg, AppEngTextureRegistry.Items );
	}

	@Override
	public int func_77647_b(int damage)
	{
		// The damage is passed through unchanged.
		return damage;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		AppEngSubItem sub = getSubItem( stack.func_77960_j() );
		// An unknown damage falls back to func_77658_a(); a known one joins "item.appeng." to the
		// sub-item's unlocalizedName, so "cell" gives "item.appeng.cell".
		return sub == null ? func_77658_a() : "item.appeng." + sub.unlocalizedName;
	}

	@Override
	public void func_77633_a(int id, CreativeTabs tab, List list)
	{
		// Walks the damages in order, 0 first; each stack added has a count of 1.
		for (AppEngSubItem sub : subItems)
			if ( sub != null && !(sub instanceof ItemNull) )
				list.add( sub.getItemStack() );
	}
}
