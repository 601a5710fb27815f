/*
 * Builds the GUI container for a storage chest tile: one slot for a storage cell, a 7x9 grid of
 * SlotME slots backed by a NetworkedIMEI view, then the player's inventory and hotbar. On the
 * server the view is linked to the tile and filled while the container is built. On the client a
 * request packet goes to the server instead. updateClient later posts the tile's pending
 * invChanges into the view and sends the resulting data packets to the container's player.
 */
package appeng.me.container;

import appeng.common.AppEng;
import appeng.gui.AppEngContainer;
import appeng.interfaces.IMENetworkContainer;
import appeng.me.NetworkedIMEI;
import appeng.me.tile.TileChest;
import appeng.slot.SlotME;
import appeng.slot.SlotPlayerHotBar;
import appeng.slot.SlotPlayerInv;
import appeng.slot.SlotRestrictedInput;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.IOException;
import java.util.List;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.network.packet.Packet250CustomPayload;

public class ContainerChest extends AppEngContainer implements
IMENetworkContainer {

	public NetworkedIMEI imeiinv;
	protected TileChest tileEntity;
	
	public ContainerChest(InventoryPlayer inventoryPlayer, TileChest te) {
		super(inventoryPlayer.field_70458_d, te);
		
		tileEntity = te;
		
		imeiinv = new NetworkedIMEI();
		// The view targets the player who opened the container, so packets built from it are meant
		// for that player.
		imeiinv.targetPlayer = (Player) inventoryPlayer.field_70458_d;

		func_75146_a(new SlotRestrictedInput(
				SlotRestrictedInput.PlaceableItemType.STORAGE_CELLS,
				tileEntity.cellinv, 0, 152, 8));
		
		// Only the server links the view to the real chest; the client view stays unlinked and
		// waits for the server's reply to the request sent below.
		if(Platform.isServer())
		{
			imeiinv.realInv = te;
			imeiinv.update();
		}
		
		// off runs from 0 to 62 across the 63 grid slots; for example row 2, column 3 gets index
		// 21 and sits at x=62, y=62.
		int off = 0;
		for (int i = 0; i < 7; ++i)
		{
			for (int j = 0; j < 9; j++)
			{
				func_75146_a(new SlotME( imeiinv,off++, 8 + j * 18,
						i * 18 + 8 + 18));
			}
		}
		
		bindPlayerInventory(inventoryPlayer);
		
		if(Platform.isClient())
		{
			try {
				
				PacketDispatcher.sendPacketToServer(imeiinv.getRequestPacket());

			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public boolean isValid() {
		// The container stays usable only while the tile can provide a cell.
		return tileEntity.provideCell() != null;
	}
	
	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer) {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				// Inventory indices 9..35 fill the three main rows at y=166, 184 and 202; hotbar
				// indices 0..8 go in a separate row at y=224.
				func_75146_a(new SlotPlayerInv(inventoryPlayer, j
						+ i * 9 + 9, 8 + j * 18, 166 + i
						* 18));
			}
		}

		for (int i = 0; i < 9; i++) {
			func_75146_a(new SlotPlayerHotBar(inventoryPlayer, i, 8 + i
					* 18, 224));
		}
	}
	
	@Override
	public void update() {
	}

	@Override
	public NetworkedIMEI GetNetworkIME() {
		return imeiinv;
	}
	
	@Override
	public void updateClient()
	{
		// An empty change list is only logged; the changes are still posted and packets still
		// sent.
		if(tileEntity.invChanges.size() == 0)
		{
			AppEng.log("Ful update triggered?");
		}
		
		try {
			imeiinv.postChanges(tileEntity.invChanges);

			// Each entry returned by getDataPacket is cast to Packet250CustomPayload, so any other
			// type would throw ClassCastException here.
			for (Object o : imeiinv.getDataPacket() ) {
				Packet250CustomPayload cp = (Packet250CustomPayload)o;
			
				PacketDispatcher.sendPacketToPlayer(cp,(Player) getPlayer());
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
}
