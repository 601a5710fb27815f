/*
 * Shows the state of one crafting job: the job item in the top slot, then up to 27 dependency
 * stacks and up to 27 missing stacks, all in SlotInaccessableHD slots. On the server, func_75142_b
 * goes through triggerUpdate, which refreshes the slots from the controller's job status and sends
 * every non-empty slot to the player as NBT in one packet. A shift-left-click on a slot sends a
 * cancel request naming the current job and the clicked stack. func_75128_a adds or removes the
 * player from the grid's crafting-player list.
 */
package appeng.me.container;

import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IGridInterface;
import appeng.common.AppEngInternalInventory;
import appeng.common.network.packets.PacketCancelCrafting;
import appeng.common.network.packets.PacketCraftingMonitor;
import appeng.gui.AppEngContainer;
import appeng.me.crafting.CraftingJobPacket;
import appeng.me.tile.TileController;
import appeng.slot.SlotInaccessableHD;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.IOException;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class ContainerCraftingMonitor extends AppEngContainer {

	public TileController tc;
	public AppEngInternalInventory JobItem = new AppEngInternalInventory( null , 1 );
	AppEngInternalInventory Deps = new AppEngInternalInventory( null , 27 );
	AppEngInternalInventory Missing = new AppEngInternalInventory( null , 27 );
	
	@Override
	public ItemStack func_75144_a(int slotNum, int mouseClick, int holdingShift,
			EntityPlayer p) {
		
			// Only a shift-click with button 0 on an existing slot does anything. The method
			// returns null for every click, so no stack is ever moved.
			if ( slotNum >= 0 && slotNum < field_75151_b.size() && holdingShift > 0 && mouseClick == 0)
			{
				ItemStack job = JobItem.func_70301_a(0);
				
				ItemStack subjob = null;
				subjob = ((Slot)field_75151_b.get(slotNum)).func_75211_c();
				
				try 
				{
					if ( subjob != null && job != null)
					{
						NBTTagCompound Job = new NBTTagCompound();
						NBTTagCompound SubJob = new NBTTagCompound();

						NBTTagCompound cancelData = new NBTTagCompound();
						
						job.func_77955_b(Job);
						subjob.func_77955_b(SubJob);
						
						// The cancel packet carries the job stack under key "A" and the clicked
						// stack under key "B".
						cancelData.func_74766_a("A", Job);
						cancelData.func_74766_a("B", SubJob);
						
						PacketDispatcher.sendPacketToServer( new PacketCancelCrafting(cancelData).getPacket() );
					}
				} 
				catch (Exception e) 
				{
					
				}
				
			}
		
		return null;
	}
	
	public ContainerCraftingMonitor(InventoryPlayer ip,
			TileEntity te) {
		super(ip.field_70458_d, te);

		// tc stays null when the tile is not a grid tile or has no grid, and updateClient then
		// returns at once.
		if ( te instanceof IGridTileEntity )
		{
			IGridTileEntity gte = (IGridTileEntity)te;
			if ( gte.getGrid() != null )
			{
				// The grid's controller is cast to TileController, so a controller of any other
				// type would throw here.
				tc = (TileController) gte.getGrid().getController();
			}
		}
		
		func_75146_a( new SlotInaccessableHD( JobItem, 0, 152, 8 ) );
		
		int off = 0;
		// Slot order: index 0 is the job slot, 1..27 show Deps and 28..54 show Missing, each group
		// filled row by row.
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 9; x++) {
				func_75146_a(new SlotInaccessableHD(Deps, off++, 8 + x * 18, 32 + y
						* 18));

			}
		off = 0;
		for (int y = 0; y < 3; y++)
			for (int x = 0; x < 9; x++) {
				func_75146_a(new SlotInaccessableHD(Missing, off++, 8 + x * 18, 100 + y
						* 18));

			}
	}

	@Override
	public void func_75128_a(EntityPlayer par1EntityPlayer, boolean par2) {
		super.func_75128_a(par1EntityPlayer, par2);
		if (this.getTile() instanceof IGridTileEntity) {
			IGridInterface gi = ((IGridTileEntity) getTile()).getGrid();
			if (gi != null) {
				// A false flag removes the player from the grid's crafting players; true adds
				// them.
				if (!par2)
					gi.rmvCraftingPlayer(par1EntityPlayer);
				else
					gi.addCraftingPlayer(par1EntityPlayer);
			}
		}
	}
	
	public void updateClient()
	{
		if ( tc == null ) // no controller.
			return;
		
		CraftingJobPacket cjp = tc.getJobStatus(JobItem.func_70301_a(0));
		// A status with no target, or a target of stack size 0, counts as no running job.
		if ( cjp.Target == null || cjp.Target.field_77994_a == 0 )
		{
			List jl = tc.getJobList();
			
			// auto-select next job...
			if ( jl.size() > 0 && jl.get(0) != null )
			{
				// Picks the first listed job and runs the update again with it selected.
				JobItem.func_70299_a(0, (ItemStack)jl.get(0));
				updateClient();
				return;
			}
			else
			{
				// With no job left the job slot is cleared, but the lists below are still filled
				// from the status already fetched.
				JobItem.func_70299_a(0,null);
			}
		}
		
		// Slots past the end of the list are set to null; for example 5 dependencies fill slots
		// 0..4 and clear 5..26, and entries past 27 are not shown.
		for (int x = 0; x < Deps.func_70302_i_(); x++)
			Deps.func_70299_a(x,
					cjp.Dependencies.size() > x ? (ItemStack) cjp.Dependencies.get(x) : null);

		for (int x = 0; x < Missing.func_70302_i_(); x++)
			Missing.func_70299_a(
					x,
					cjp.Missing.size() > x ? (ItemStack) cjp.Missing.get(x)
							: null);
		

		super.updateClient();
	}

	@Override
	public void func_75142_b() {
		// The standard per-slot sync is replaced, so all slot data reaches the client only through
		// the packet built in triggerUpdate.
		triggerUpdate();
	}
	
	@Override
	public void triggerUpdate()
	{
		if ( Platform.isServer() )
		{
			try
			{
				updateClient();
				
				// who is cast to EntityPlayerMP so the packet can go to that player.
				EntityPlayerMP pmp = (EntityPlayerMP) who;
				
				NBTTagCompound p = new NBTTagCompound();
				
				// Key "#" holds the slot count. Each non-empty slot is stored under "#" plus its
				// index, with its stack size under "#" inside, and empty slots are left out. A job
				// item plus two dependencies gives keys "#0", "#1" and "#2".
				p.func_74768_a("#", field_75151_b.size());
				
				for (int slotIndex = 0; slotIndex < field_75151_b.size(); slotIndex++) 
				{ 
					ItemStack is = ((Slot)field_75151_b.get(slotIndex)).func_75211_c();
					
					if ( is != null )
					{
						NBTTagCompound slotTag = new NBTTagCompound();
						is.func_77955_b(slotTag);
						slotTag.func_74768_a("#", is.field_77994_a );
						p.func_74766_a("#"+slotIndex, slotTag);
					}
					
				}
			
				PacketDispatcher.sendPacketToPlayer((new PacketCraftingMonitor(p)).getPacket(), (Player) pmp );
				
			} catch (IOException e) 
			{
			}
		}
	}
}
