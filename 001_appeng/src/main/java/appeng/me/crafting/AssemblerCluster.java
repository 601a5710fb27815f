/*
 * Tracks an assembler structure between two corners and rations its accelerators. Each addCraft
 * uses one accelerator, and cycleCpus frees it again after four calls through a four-step queue.
 * destroy() resets the status of every member tile and posts a connectivity event for each MB
 * tile. The constructor leaves MB and Assemblers null, so they must be assigned before
 * getAssembler or destroy is called.
 */
package appeng.me.crafting;

import appeng.api.TileRef;
import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.api.exceptions.AppEngTileMissingException;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.util.IAssemblerCluster;
import appeng.me.tile.TileAssembler;
import appeng.me.tile.TileAssemblerMB;

import java.util.List;

import net.minecraftforge.common.MinecraftForge;

public class AssemblerCluster implements IAssemblerCluster
{
	public WorldCoord min;
	public WorldCoord max;
	public int accelerators;
	public int used_accelerators;
	/**
	 * Slot k holds the accelerators freed on the (k+1)th cycleCpus call from now. addCraft adds to
	 * slot 3, so an accelerator used now is freed on the fourth call.
	 */
	int[] cpuResetQueue = new int[4];
	public List MB;
	public List Assemblers;
	public long inst;
	
	public AssemblerCluster(WorldCoord _min, WorldCoord _max)
	{
		this.min 	= _min;
		this.max 	= _max;
	}
	
	@Override
	public void cycleCpus()
	{
		used_accelerators -= cpuResetQueue[0];
		cpuResetQueue[0] = cpuResetQueue[1];
		cpuResetQueue[1] = cpuResetQueue[2];
		cpuResetQueue[2] = cpuResetQueue[3];
		cpuResetQueue[3] = 0;
	}
	
	@Override
	public TileAssembler getAssembler(int i)
	{
		try {
			// A missing tile gives null, but an index out of range still throws.
			return (TileAssembler) ((TileRef) this.Assemblers.get(i)).getTile();
		} catch (AppEngTileMissingException e) {
			return null;
		}
	}

	@Override
	public void addCraft()
	{
		this.used_accelerators++;
		this.cpuResetQueue[3]++;
	}
	
	@Override
	public boolean canCraft()
	{
		// With 2 accelerators, two addCraft calls make this false until four cycles have passed.
		return accelerators > used_accelerators;
	}

	public void destroy()
	{
		if ( !this.MB.isEmpty() )
		{
			// Failures on each tile are swallowed, so one missing tile does not stop the rest.
			try {
				TileAssemblerMB mb = (TileAssemblerMB) ((TileRef) this.MB.get(0)).getTile();
				mb.sendUpdate(false, null);
			} catch (AppEngTileMissingException x) {
				;
			}
		}
		
		for( Object a : this.Assemblers )
		{
			TileRef r = (TileRef) a;
			try {
				((TileAssembler)r.getTile()).updateStatus(null);
			}catch(Exception x) {
				;
			}
		}
		
		for( Object a : this.MB )
		{
			TileRef r = (TileRef) a;
			try {
				((TileAssemblerMB)r.getTile()).updateStatus(null);
				MinecraftForge.EVENT_BUS.post(new GridTileConnectivityEvent( (IGridTileEntity) r.getTile(), ((TileAssemblerMB)r.getTile()).getWorld(), ((TileAssemblerMB)r.getTile()).getLocation() ));
			}catch(Exception x) {
				;
			}
		}
	}
	public int howManyCpus() {
		return cpuResetQueue[0];
	}	
}
