/*
 * Kept as a legacy wireless terminal sub-item. It forwards right-clicks to the tool wireless
 * terminal item after carrying over the stack's NBT tag, and the tool item's result replaces the
 * held stack. Its tooltip reads Linked only when the tag stores a non-empty encKey string.
 */
package appeng.me.item;

import appeng.api.Items;
import appeng.common.AppEng;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiItem;
import appeng.common.base.AppEngSubItem;
import appeng.util.Platform;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

@Deprecated
public class ItemWirelessTerminal extends AppEngSubItem
{

	public ItemWirelessTerminal(AppEngMultiItem mi) {
		super( mi );
		unlocalizedName = "WirelessTerminal";
		myIcon = AppEngTextureRegistry.Items.WirelessTerminal;
	}

	@Override
	public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
	{
		ItemStack realStack = Items.toolWirelessTerminal.func_77946_l();
		// Carrying over the tag means the tool item sees the same stored data as the legacy stack.
		realStack.func_77982_d(stack.func_77978_p());

		return AppEng.getInstance().toolWirelessTerminal.onItemRightClick( realStack, world, player );
	}

	@Override
	public void addInformation(ItemStack stack, EntityPlayer player, List lines, boolean advancedItemTooltips)
	{
		// A stack with no tag shows Unlinked, while a tag for which openNbtData gives null adds no
		// line at all.
		if ( stack.func_77942_o() )
		{
			NBTTagCompound nbt = Platform.openNbtData( stack );
			if ( nbt != null )
			{
				String guiKey = nbt.func_74779_i("encKey");
				int x = nbt.func_74762_e("x");
				int y = nbt.func_74762_e("y");
				int z = nbt.func_74762_e("z");
				int d = nbt.func_74762_e("d");

				// Only encKey decides the link state.
				if ( guiKey != null && guiKey.length() > 0 )
					lines.add("Linked");
				else
					lines.add("Unlinked");

			}
		}
		else
			lines.add("Unlinked");
	}

}
