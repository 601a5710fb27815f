/*
 * Builds the container for a storage terminal: a grid of SlotME slots backed by a NetworkedIMEI,
 * the 3x3 crafting slots when the tile is a TileCraftingTerminal, and the player's inventory below
 * them. On the server the NetworkedIMEI reads from the tile, which must implement ICellProvider.
 * On the client the constructor sends an item request to the server. func_75128_a keeps the grid's
 * viewing-player list in step, and update() refreshes the attached GuiTerminal's search.
 */
package appeng.me.container;

import appeng.api.me.tiles.ICellProvider;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.common.AppEngConfiguration;
import appeng.gui.AppEngContainer;
import appeng.interfaces.IMENetworkContainer;
import appeng.me.NetworkedIMEI;
import appeng.me.gui.GuiTerminal;
import appeng.me.tile.TileController;
import appeng.me.tile.TileCraftingTerminal;
import appeng.slot.SlotCraftingMatrix;
import appeng.slot.SlotCraftingTerminal;
import appeng.slot.SlotDisabled;
import appeng.slot.SlotME;
import appeng.slot.SlotPlayerHotBar;
import appeng.slot.SlotPlayerInv;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.tileentity.TileEntity;

public class ContainerTerminal extends AppEngContainer implements IMENetworkContainer
{
	/**
	 * Vertical shift in pixels for the player inventory slots: 27 for a crafting terminal, to make
	 * room for the crafting grid, and 0 otherwise. It must be set before bindPlayerInventory runs.
	 */
	private int offset = 0;
	/**
	 * Number of 9-wide SlotME rows: 5 rows (45 slots) normally, and 3 rows (27 slots) for a
	 * crafting terminal.
	 */
	private int rows = 5;
	
	public int getRows()
	{
		return rows;
	}
	
	public IInventory craftResult = new InventoryCraftResult();
	
	@Override
	public void func_75128_a(EntityPlayer par1EntityPlayer, boolean fullContainer)
	{
		super.func_75128_a(par1EntityPlayer, fullContainer);
		// The player is added to the grid's viewer list when fullContainer is true and removed
		// otherwise; a tile without a grid, or with a null grid, is skipped.
		if ( myTE instanceof IGridTileEntity )
		{
			IGridInterface gi = ((IGridTileEntity) myTE).getGrid();
			if ( gi != null )
			{				
				if ( !fullContainer )
					gi.rmvViewingPlayer(par1EntityPlayer);
				else
					gi.addViewingPlayer(par1EntityPlayer);
			}
		}
	}
	
	public NetworkedIMEI	imeiinv;
	public GuiTerminal		myGui;
	public TileEntity		myTE;
	
	public ContainerTerminal(InventoryPlayer ip, TileEntity te, boolean isWireless) {
		super(ip.field_70458_d, te);
		
		myTE = te;
		imeiinv = new NetworkedIMEI();
		imeiinv.targetPlayer = (Player) ip.field_70458_d;
		
		if ( isWireless && myTE instanceof TileController )
		{
			imeiinv.distanceMultiplier = ((TileController)te).inWirelessRange( ip.field_70458_d );
			imeiinv.wirelessSlot = ip.field_70461_c;
		}
		
		// Only the server gets a backing inventory, and the cast throws if te is not an
		// ICellProvider.
		if ( Platform.isServer() )
			this.imeiinv.realInv = (ICellProvider) te;
		
		int off = 0;
		rows = 5;
		
		if ( te instanceof TileCraftingTerminal )
		{
			offset = 27;
			rows = 3;
		}
		
		for (int i = 0; i < rows; i++)
        {
            for (int j = 0; j < 9; j++)
            {
            	 // Slot indices count up from 0 across the rows; row i, column j sits at x = 9 +
            	 // 18j, y = 18 + 18i, so the fifth row's first slot is index 36 at (9, 90).
            	 this.func_75146_a(new SlotME( imeiinv, off++, 9 + j * 18, i * 18 + 8+10 ));
            }
        }
		
		if ( te instanceof TileCraftingTerminal )
		{
			this.func_75146_a(new SlotCraftingTerminal( te, ip.field_70458_d, ((TileCraftingTerminal)te).craftMatrix, craftResult, 0, 125, 99 ));
			
			for (int x = 0; x < 3; ++x)
	        {
	            for (int y = 0; y < 3; ++y)
	            {
	            	// The matrix index is x + 3y, so column 2 of row 1 is index 5, placed at (67,
	            	// 99).
	            	func_75146_a(new SlotCraftingMatrix( this, ((TileCraftingTerminal)te).craftMatrix, x + y * 3, 31 + x * 18, 81 + y * 18) );
	            }
	        }
		}
		
		bindPlayerInventory(ip, isWireless);
		
		// The client starts with no item list and asks the server for one.
		if ( Platform.isClient() )
			requestUpdate();
	}
	
	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer, boolean isWireless)
    {
        for (int i = 0; i < 3; i++)
        {
            for (int j = 0; j < 9; j++)
            {
                // The main inventory uses indices 9 to 35; row 1, column 0 is index 18 at y = 84 +
                // 18 + 38 + offset = 140 + offset.
                func_75146_a(new SlotPlayerInv(inventoryPlayer, j + i * 9 + 9, 8 + j * 18, 84 + i * 18 + 38 + offset));
            }
        }

        // Hotbar indices 0 to 8 sit at y = 180 + offset.
        for (int i = 0; i < 9; i++)
        {
        	if ( isWireless )
        	{
        		// the held wireless terminal's slot is locked
        		if ( inventoryPlayer.field_70461_c == i )
        			func_75146_a(new SlotDisabled(inventoryPlayer, i, 8 + i * 18, 142 + 38 + offset));
        		else
        			func_75146_a(new SlotPlayerHotBar(inventoryPlayer, i, 8 + i * 18, 142 + 38 + offset));
        	}
        	else
        		func_75146_a(new SlotPlayerHotBar(inventoryPlayer, i, 8 + i * 18, 142 + 38 + offset));
        }
    }

	public String lastSearch;
	
	@Override
	public void update()
	{
		if ( myGui != null )
		{
			// The search state is reset before the GUI recomputes it, and only when a GUI is
			// attached.
			this.GetNetworkIME().resetSearch();
			this.myGui.updateSearch();
		}
	}

	@Override
	public boolean isValid()
	{
		return GetNetworkIME().isValid();
	}

	@Override
	public NetworkedIMEI GetNetworkIME()
	{
		return imeiinv;
	}

	/**
	 * Sends the view setting (ALL, STORED or CRAFTABLE) with the request so the server lists those
	 * items.
	 */
	public void requestUpdate()
	{
		// The current SortView setting is copied into the request before the packet is built; a
		// failure to build the packet is only printed.
		imeiinv.requestItems = AppEngConfiguration.SortView;
		try
		{
			PacketDispatcher.sendPacketToServer(this.imeiinv.getRequestPacket());
		} catch (IOException e)	{
			e.printStackTrace();
		}
	}

	@Override
	public boolean func_75145_c(EntityPlayer player) {
		// Controller tiles and a null worldEntity always pass; any other tile decides through
		// func_70300_a.
		if ( worldEntity instanceof TileController || worldEntity == null )
			return true;
		return worldEntity.func_70300_a(player);
	}
}
