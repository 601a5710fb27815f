/*
 * Opens the network terminal from a distance. On a click, the controller serial stored in the
 * stack's "encKey" NBT is looked up in the locateable registry. If a controller is found and its
 * inWirelessRange check is not negative, the GUI opens at that controller's world and coordinates;
 * otherwise a localized chat message gives the reason. The tooltip shows the link state and the
 * stored AE power.
 */
package appeng.tools;

import appeng.common.AppEngApi;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiChargeable;
import appeng.common.base.AppEngSubItem;
import appeng.gui.AppEngGuiHandler;
import appeng.me.tile.TileController;
import appeng.util.Platform;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * The wireless terminal: linked to a controller (NBT "encKey" holds its serial), a click within
 * range of one of that network's access points opens the network's terminal.
 */
public class toolWirelessTerminal extends AppEngSubItem
{
	public toolWirelessTerminal(AppEngMultiChargeable mi) {
		super( mi );
		unlocalizedName = "WirelessTerminal";
		myIcon = AppEngTextureRegistry.Items.WirelessTerminal;
	}

	@Override
	public ItemStack onItemRightClick(ItemStack is, World w, EntityPlayer p)
	{
		if ( w.field_72995_K )
			return is;
		String key = Platform.openNbtData( is ).func_74779_i( "encKey" );
		// An empty key skips the lookup entirely and is reported as not linked.
		Object c = key.length() == 0 ? null : AppEngApi.LocateableRegistry.findLocateableBySerial( Long.parseLong( key ) );
		// Anything other than a TileController, including null, counts as unlinked; a negative
		// range result counts as out of range.
		if ( !(c instanceof TileController) )
			Platform.LocalizedChatMsg( "ChatMsg.NotLinked", p );
		else if ( ((TileController) c).inWirelessRange( p ) < 0 )
			Platform.LocalizedChatMsg( "ChatMsg.OutOfRange", p );
		else
		{
			TileController tc = (TileController) c;
			// The GUI is tied to the controller's own position, not the player's, so the terminal
			// reads that network.
			Platform.openGui( p, AppEngGuiHandler.GUI_WIRELESS_TERMINAL, tc.field_70331_k, tc.field_70329_l, tc.field_70330_m, tc.field_70327_n );
		}
		return is;
	}

	@Override
	public void addInformation(ItemStack is, EntityPlayer p, List lines, boolean advanced)
	{
		lines.add( Platform.openNbtData( is ).func_74779_i( "encKey" ).length() > 0 ? "Linked" : "Unlinked" );
		// Power comes from the shared multi-item, not from this sub-item.
		lines.add( (long) ((AppEngMultiChargeable) mi).getStoredAEPower( is ) + " AE" );
	}
}
