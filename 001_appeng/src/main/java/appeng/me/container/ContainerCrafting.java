/*
 * Shows a single given item stack in a one-slot internal inventory through a slot of type
 * SlotInaccessable. The container stays usable for any player when the tile is a controller or is
 * null. Otherwise the tile's own func_70300_a check decides.
 */
package appeng.me.container;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEngInternalInventory;
import appeng.gui.AppEngContainer;
import appeng.me.tile.TileController;
import appeng.slot.SlotInaccessable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;

public class ContainerCrafting extends AppEngContainer
{

	public AppEngInternalInventory ii = new AppEngInternalInventory(null,1);
	public ContainerCrafting(InventoryPlayer pi,IGridTileEntity tt,ItemStack item) {
		super(pi.field_70458_d, (TileEntity) tt);
		// The item is stored before the slot is created, so the slot shows it from the start.
		ii.func_70299_a(0, item);
		
		int off = 0;
		func_75146_a( new SlotInaccessable( ii, 0, 79, 53 ) );
	}

	@Override
	public boolean func_75145_c(EntityPlayer player)
	{
		if ( worldEntity instanceof TileController || worldEntity == null )
			return true;
		return worldEntity.func_70300_a( player );
	}
}
