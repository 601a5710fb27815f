/*
 * Gives the controller tile a GUI with one input slot that accepts a wireless terminal, one output
 * slot and the player's inventory. When a terminal lands in the input while the output is empty,
 * it is removed, encoded through the controller tile and placed in the output. When the container
 * closes on the server, anything left in either slot is handed back to the player.
 */
package appeng.me.container;

import appeng.gui.AppEngContainer;
import appeng.me.tile.TileController;
import appeng.slot.SlotOutput;
import appeng.slot.SlotPlayerHotBar;
import appeng.slot.SlotPlayerInv;
import appeng.slot.SlotRestrictedInput;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCraftResult;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;

public class ContainerController extends AppEngContainer {

	public TileController tc;
	
	public ContainerController(InventoryPlayer ip, TileController te) {
		super(ip.field_70458_d, te);

		int off = 0;
		
		tc = te;
		
		// The wirelessInput and wirelessOutput field initializers run right after the super call,
		// before this line, so both inventories already exist here.
		func_75146_a(new SlotRestrictedInput(SlotRestrictedInput.PlaceableItemType.WIRELESS_TERMINAL,wirelessInput,off++,192,10));
		func_75146_a(new SlotOutput(wirelessOutput, off++, 192, 68,-1));
		
		bindPlayerInventory(ip);
	}

	@Override
	public void updateClient() {
		// A client update here only marks the controller tile for update; no packets are built in
		// this container.
		tc.markForUpdate();
	}
	
	// used only by encoding recipie to wireless 
	InventoryCrafting wirelessInput = new InventoryCrafting(this, 1, 1);
	InventoryCraftResult wirelessOutput = new InventoryCraftResult();
	
	@Override
	public void func_75130_a(IInventory par1iInventory) {
		super.func_75130_a(par1iInventory);

		// encode the inserted wireless terminal and move it to the output.
		if (par1iInventory == wirelessInput
				&& wirelessOutput.func_70301_a(0) == null
				&& wirelessInput.func_70301_a(0) != null) {
			ItemStack in = wirelessInput.func_70301_a(0);
			// Clearing the input makes InventoryCrafting call this method again, but the
			// input-not-null check then fails, so the stack is encoded only once.
			wirelessInput.func_70299_a(0, null);
			tc.encodeWireless( in  );
			wirelessOutput.func_70299_a(0, in);
			// Calls the superclass sync directly so the moved stack shows up for the client.
			super.func_75142_b();
		}
		
	}
	
	@Override
	public void func_75134_a(EntityPlayer par1EntityPlayer) {
		super.func_75134_a(par1EntityPlayer);

		// The stacks are given back only on the server side of the tile's world, so the client
		// does not hand them out a second time.
		if (!tc.field_70331_k.field_72995_K) {
			// Each slot is emptied with func_70304_b and any stack it held is handed to the
			// player.
			ItemStack inputStack = this.wirelessInput.func_70304_b(0);
			if (inputStack != null) {
				par1EntityPlayer.func_71021_b(inputStack);
			}
			
			ItemStack outputStack = this.wirelessOutput.func_70304_b(0);
			if (outputStack != null) {
				par1EntityPlayer.func_71021_b(outputStack);
			}
			
		}
	}
	
	protected void bindPlayerInventory(InventoryPlayer inventoryPlayer) {
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 9; j++) {
				// Main rows sit at y=115, 133 and 151 (95 + i*18 + 20), with the hotbar below them
				// at y=173.
				func_75146_a(new SlotPlayerInv(inventoryPlayer, j + i * 9 + 9, 8 + j * 18,
						95 + i * 18+20));
			}
		}

		for (int i = 0; i < 9; i++) {
			func_75146_a(new SlotPlayerHotBar(inventoryPlayer, i, 8 + i * 18, 173));
		}
	}
}
