/*
 * Adds a stored power buffer to network tiles. The buffer is filled by a BuildCraft provider and
 * the Universal Electricity proxy, both pulled on each server tick, and by IC2 pushes through
 * injectEnergy and direct addMEPower calls. Each source converts at its own ratio (times 5,
 * divided by 20, times 2), and each change calls onUpdatePower. With requirePower off, both pulls
 * are skipped and the intake methods demand zero or hand the full amount back.
 */
package appeng.me.basetiles;

import appeng.api.me.tiles.IMEPowerStorage;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.util.Platform;

import buildcraft.api.power.IPowerProvider;
import buildcraft.api.power.IPowerReceptor;

import ic2.api.Direction;
import ic2.api.energy.tile.IEnergySink;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

import universalelectricity.core.block.IConnector;

public abstract class TilePoweredBase extends TileME implements IConnector, IPowerReceptor, IEnergySink, IMEPowerStorage
{
	public float maxStoredPower;
	public float storedPower;
	
	IPowerProvider pp;

	@Override
	public void updateTileEntity()
	{
		if ( Platform.isClient() )
			return;
		
		super.updateTileEntity();
		
		if ( pp == null || !AppEngConfiguration.requirePower )
		{

		}
		else
		{
			// Asks for one fifth of the free space because each unit drawn adds 5. For example,
			// 100 free asks 20, which fills 100. A full or overfull buffer asks 0, and the request
			// is also capped by the provider's own maximum.
			float want = (maxStoredPower - storedPower) / 5;
			if ( want < 0 )
				want = 0;
			
			float used = pp.useEnergy(1, Math.min(want,pp.getMaxEnergyStored()),true);
			storedPower += used*5;
    		onUpdatePower();
		}

		if ( !AppEngConfiguration.requirePower || AppEng.getInstance().UEProxy == null )
		{

		}
		else
		{
			float needed = (maxStoredPower - storedPower);
			if ( needed < 0 )
				needed = 0;
			
			float ratio = 20;
			// The request is scaled up by ratio and the result scaled back down. For example, 10
			// free requests 200, and 200 returned adds 10.
			storedPower += AppEng.getInstance().UEProxy.aquireElectrcity( this, needed*ratio ) / ratio;
    		onUpdatePower();
		}
	}
	
	protected abstract int getMaxStoredPower();
	
	@Override
	public void func_70313_j()
	{
		super.func_70313_j();
		if ( AppEng.getInstance().UEProxy != null )
			AppEng.getInstance().UEProxy.invalidate(this);
	}
	
	public void init()
	{
		super.init();
		if ( AppEng.getInstance().PowerMJProxy != null && AppEngConfiguration.requirePower )
		{
			if (pp == null)
				pp = AppEng.getInstance().PowerMJProxy.createPowerProvider();
			if (pp != null)
				pp.configure( 0, 1, 80*4, 8, 160*4 );
			field_70331_k.func_72898_h(field_70329_l, field_70330_m, field_70327_n, field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n) );
		}
	}

	// IC2 Sink
	public boolean acceptsEnergyFrom(TileEntity emitter, Direction direction)
	{
		return true;	
	}

	public int demandsEnergy()
	{
		if ( !AppEngConfiguration.requirePower )
			return 0;
		// Half the free space, floored, because each IC2 unit adds 2 in injectEnergy. For example,
		// 9 free demands 4.
		int diff = (int) Math.floor( (maxStoredPower - storedPower) / 2);

		return diff > 0 ? diff : 0;
	}

	public double addMEPower(double amt)
	{
		if ( !AppEngConfiguration.requirePower )
			return amt;
		
		storedPower += amt;
		if ( storedPower > maxStoredPower )
		{
			// The overflow is returned rounded up. For example, with 100 max and 98 stored, adding
			// 3.5 leaves 100 and returns 2.
			int diff = (int) Math.ceil( (storedPower - maxStoredPower) );
			storedPower = maxStoredPower;
			onUpdatePower();
			return diff;
		}
		onUpdatePower();
		return 0;
	}
	
	public void onUpdatePower()
	{
		
	}

	public int injectEnergy(Direction directionFrom, int amount)
	{
		if ( !AppEngConfiguration.requirePower )
			return amount;
		
		// Reports no leftover, and the buffer is not clamped to maxStoredPower on this path.
		storedPower += (2 * amount);
		onUpdatePower();
		return 0;
	}

	public int getMaxSafeInput()
	{
		return 2048;
	}

	public void setPowerProvider(IPowerProvider provider)
	{
		pp = provider;
	}
	public IPowerProvider getPowerProvider()
	{
		return pp;
	}
	public void doWork()
	{
	
	}

	public int powerRequest(ForgeDirection d)
	{
		if ( !AppEngConfiguration.requirePower )
			return 0;
		// The difference is cast to int before the divide, so 23.9 free gives 23 / 5 = 4.
		return (int) (maxStoredPower - storedPower) / 5;
	}

	@Override
	public void func_70307_a( NBTTagCompound tagCompound )
	{
		try
		{
			super.func_70307_a(tagCompound);
			storedPower = tagCompound.func_74762_e("storedPower");
					
			if  ( AppEng.getInstance().PowerMJProxy != null )
				AppEng.getInstance().PowerMJProxy.loadPowerProvider( this, tagCompound);
			
		}
		catch (Exception err)
		{
			
		}
	}

	@Override
	public void func_70310_b( NBTTagCompound tagCompound )
	{
		try
		{
			super.func_70310_b(tagCompound);
			// Saved as int, so any fraction is dropped: 12.7 saves as 12.
			tagCompound.func_74768_a("storedPower", (int) storedPower );
			
			if  ( AppEng.getInstance().PowerMJProxy != null )
				AppEng.getInstance().PowerMJProxy.savePowerProvider( this, tagCompound);
		}
		catch (Exception err)
		{
			
		}
	}
	
	
	@Override
	public boolean canConnect( ForgeDirection direction )
	{
		return true;
	}
}
