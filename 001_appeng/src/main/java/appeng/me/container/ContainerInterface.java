/*
 * GUI container for an interface tile. It has a row of nine pattern slots over te.Crafting, a left
 * block of eight SlotFake slots over te.Exports and a right block of eight SlotNormal slots backed
 * by the tile itself, then the player's inventory. Any inventory change calls the tile's
 * func_70296_d, but only on the server.
 */
package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileInterface;
import appeng.slot.SlotFake;
import appeng.slot.SlotNormal;
import appeng.slot.SlotPlayerHotBar;
import appeng.slot.SlotPlayerInv;
import appeng.slot.SlotRestrictedInput;
import appeng.util.Platform;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;

public class ContainerInterface extends AppEngContainer{

	TileEntity myte;
	public ContainerInterface(InventoryPlayer ip, TileInterface te) {
		super(ip.field_70458_d, te);
		myte = te;
		
		int off = 0;
		for (int j = 0; j < 9; j++)
		{
			func_75146_a( new SlotRestrictedInput( SlotRestrictedInput.PlaceableItemType.ENCODED_PATTERN_W_OUTPUT , te.Crafting , off++, 8 + j * 18, 84) );
		}
		
		off = 0;
		// Rows i=1 and i=2 put slots at y=35 and y=53. The left block uses columns 0–3 (x=8..62),
		// the right block uses columns 5–8 (x=98..152), and column 4 stays empty.
		for(int i=1;i<3;++i)
			for (int j = 0; j < 4; j++)
			{
				func_75146_a( new SlotFake( te.Exports , off++, 8 + j * 18, i * 18 +17) );
			}

		off = 0;
		for(int i=1;i<3;++i)
			for (int j = 5; j < 9; j++)
			{
				// off restarts at 0, so these eight slots map to tile indices 0..7.
				func_75146_a( new SlotNormal( this, ip.field_70458_d, te , off++, 8 + j * 18, i * 18 +17) );
			}
		
		bindPlayerInventory(ip);
	}
	
	@Override
	public void func_75130_a(IInventory par1iInventory) {
		super.func_75130_a(par1iInventory);
		
		if ( Platform.isServer() )
			myte.func_70296_d();
	}
	
	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer) {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				// Main rows sit at y=115, 133 and 151, with the hotbar below them at y=173.
				func_75146_a(new SlotPlayerInv(inventoryPlayer, j + i * 9 + 9,
						8 + j * 18, 115 + i * 18));
			}
		}
		
		for (int i = 0; i < 9; i++) {
			func_75146_a(new SlotPlayerHotBar(inventoryPlayer, i, 8 + i * 18, 173));
		}
	}
	
}
