/*
 * Client screen for a storage bus tile, with a calibrate button and two tabs. The constructor
 * records the player and the tile's world and coordinates, because selecting a tab reopens a GUI
 * at that block. The calibrate button sends a StorageBusSetByStorage action with an empty payload
 * to the server. The button's position is reassigned on every background draw so it stays 18
 * pixels left of the centred window.
 */
package appeng.me.gui;

import appeng.api.Blocks;
import appeng.api.DimentionalCoord;
import appeng.api.Items;
import appeng.common.network.packets.PacketGuiButtonAction;
import appeng.gui.AppEngGui;
import appeng.gui.AppEngGuiHandler;
import appeng.gui.AppEngTab;
import appeng.gui.GuiImgButton;
import appeng.me.container.ContainerStorageBus;
import appeng.me.tile.TileStorageBus;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.StatCollector;

import org.lwjgl.opengl.GL11;

public class GuiStorageBus extends AppEngGui
{
	EntityPlayer p;

	DimentionalCoord dc;

	GuiImgButton cal;

	String name;

	public GuiStorageBus(InventoryPlayer inventoryPlayer, TileStorageBus tileEntity, IInventory inv) {
		super(new ContainerStorageBus( inventoryPlayer, tileEntity, inv ));
		// Used for centring and for the inventory label, which lands at 222 - 96 + 3 = 129.
		this.field_74195_c = 222;
		// Captured once, so the title does not change while the screen is open.
		this.name = tileEntity.getName();
		this.p = inventoryPlayer.field_70458_d;
		// Holds the world and block coordinates that setTab passes to Platform.openGui.
		this.dc = new DimentionalCoord( tileEntity.field_70331_k, tileEntity.field_70329_l, tileEntity.field_70330_m, tileEntity.field_70327_n );
		this.addTab( new AppEngTab( "AppEng.Tooltip.StroageBusContents", Blocks.blkStorageBus, 0, true ) );
		this.addTab( new AppEngTab( "AppEng.Tooltip.StoragePriority", Items.toolQuartzWrench, 1, false ) );
	}

	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		this.field_73887_h.add( this.cal = new GuiImgButton(32, 32, -1 ) );
		this.cal.setIconIndex( "Calibrate", "ByStorage" );
	}

	@Override
	protected void useButton(GuiButton btn, boolean rightMouse)
	{
		// Identity check; any other button is ignored. A failed packet build only prints its stack
		// trace.
		if ( this.cal == btn )
		{
			try
			{
				PacketDispatcher.sendPacketToServer( new PacketGuiButtonAction( PacketGuiButtonAction.PlayerTileBtn.StorageBusSetByStorage, "" ).getPacket() );
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void drawGuiForegroundLayer(int x, int y)
	{
		field_73886_k.func_78276_b( StatCollector.func_74838_a( name ), 8, 6, 0x404040 );
		field_73886_k.func_78276_b( StatCollector.func_74838_a( "container.inventory" ), 8, field_74195_c - 96 + 3, 0x404040 );
	}

	@Override
	public void setTab(AppEngTab target)
	{
		Platform.openGui( p, AppEngGuiHandler.GUI_PRIORITY, dc.getWorld(), dc.x, dc.y, dc.z );
	}

	@Override
	protected void drawGuiBackgroundLayer(float var1, int x, int y)
	{
		bindTexture( "/gui/container.png" );
		GL11.glColor4f( 1.0f, 1.0f, 1.0f, 1.0f ); // reset color
		int offsetX = (this.field_73880_f - this.field_74194_b) / 2;
		int offsetY = (this.field_73881_g - this.field_74195_c) / 2;

		// Placed outside the left edge of the window texture, level with the title row.
		this.cal.field_73746_c = offsetX - 18;
		this.cal.field_73743_d = offsetY + 8;

		func_73729_b( offsetX, offsetY, 0, 0, this.field_74194_b, this.field_74195_c );
	}
}
