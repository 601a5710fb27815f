/*
 * Links the grid controllers found next to it: it scans its six neighbours for grid tiles and
 * caches their controllers, without duplicates, rebuilding that list on chunk load, on neighbour
 * change and when a grid is assigned. Stored power is pushed out in equal shares to the cached
 * controllers, and energy requests are forwarded to them with a providers-to-ignore list that
 * stops loops through this relay. It also charges a chargeable item in slot 0 on a throttle,
 * pulling half of a controller's power when its own store runs low, and moves the item to slot 1
 * once it accepts no more energy. The two-slot inventory is saved under "inv".
 */
package appeng.me.tile;

import appeng.api.me.items.IAEChargeableItem;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.api.me.tiles.INonSignalBlock;
import appeng.api.me.util.IGridInterface;
import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngTextureRegistry;
import appeng.interfaces.IPowerSharing;
import appeng.me.METhrottle;
import appeng.me.basetiles.TilePoweredBase;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;

public class TilePowerRelay extends TilePoweredBase implements INonSignalBlock, IGridTileEntity, IPowerSharing, ISidedInventory
{

	/**
	 * Filled by check with the controllers of adjacent grids; replaced whole by initList, never
	 * cleared in place.
	 */
	List cachedSources = new ArrayList();
	AppEngInternalInventory inv;
	METhrottle throttle;

	public TilePowerRelay() {
		maxStoredPower = 8000.0f;
		inv = new AppEngInternalInventory(this, 2);
		throttle = new METhrottle(1, 1, 60);
	}

	@Override
	public void updateTileEntity()
	{
		super.updateTileEntity();
		// attempt to share with MEC's if possible.
		if ( inv.func_70301_a(0) != null && cachedSources.size() > 0 && storedPower < 5.0f )
			for (IGridInterface grid : (List<IGridInterface>) cachedSources)
			{
				TileEntity te = grid.getController();
				if ( te instanceof TileController )
				{
					List providers = new ArrayList();
					// Listing this relay as a provider keeps the controller from drawing the
					// request back through this relay.
					providers.add(this);

					// Asks for half of the controller's store: with 100 stored, 50 is requested
					// and added here only if the call succeeds.
					float half = ((TileController) te).storedPower / 2.0f;
					if ( ((TileController) te).useMEEnergyRecursive(half, providers) )
						storedPower += half;
				}
			}

		// charge items every x ticks.
		if ( throttle.process() )
			if ( storedPower > 0.0f )
			{
				ItemStack is = inv.func_70301_a(0);
				if ( is != null && Platform.isChargeable(is) )
				{
					Item it = is.func_77973_b();
					float oldPower = storedPower;
					// The stored power becomes whatever addEnergy returns, so the loss equals what
					// the item took.
					storedPower = ((IAEChargeableItem) it).addEnergy(is, storedPower);
					// An unchanged store means the item took nothing; it moves to slot 1 only when
					// slot 1 is empty, otherwise it stays in slot 0.
					if ( Math.abs(storedPower - oldPower) < 0.001 ) // nothing changed and nothing was accomplished.
					{
						if ( inv.func_70301_a(1) == null )
						{
							inv.func_70299_a(1, is);
							inv.func_70299_a(0, null);
							throttle.wakeUp();
							throttle.hasAccomplishedWork();
						}
					}
					else
					{
						// Setting slot 0 again with the same stack records the charge change in
						// the inventory.
						inv.func_70299_a(0, is);
						throttle.wakeUp();
						throttle.hasAccomplishedWork();
					}
				}
			}
	}

	@Override
	public void onUpdatePower()
	{
		// Nothing is pushed while 0.01 or less is stored or no source is cached.
		if ( cachedSources.size() > 0 && (double) storedPower > 0.01 )
		{
			// Equal shares: 300 stored over 3 sources sends 100 to each.
			double split = (double) storedPower / cachedSources.size();
			// Reset first; the store then becomes the sum of what each addMEPower call returns.
			storedPower = 0;
			for (IGridInterface grid : (List<IGridInterface>) cachedSources)
			{
				TileEntity te = grid.getController();
				if ( te instanceof TileController )
					storedPower += ((TileController) te).addMEPower(split);
			}
		}
	}

	@Override
	public IGridInterface getGrid()
	{
		// Reports no grid, so a neighbouring relay's check finds nothing to cache from this tile.
		return null;
	}

	@Override
	public void setGrid(IGridInterface gi)
	{
		// The given grid is ignored; this only triggers a rescan of the neighbours.
		initList();
	}

	@Override
	public void onChunkLoad()
	{
		super.onChunkLoad();
		initList();
	}

	private void initList()
	{
		cachedSources = new ArrayList();
		check(ForgeDirection.UP);
		check(ForgeDirection.DOWN);
		check(ForgeDirection.SOUTH);
		check(ForgeDirection.NORTH);
		check(ForgeDirection.EAST);
		check(ForgeDirection.WEST);
	}

	@Override
	public void func_70310_b(NBTTagCompound tagCompound)
	{
		super.func_70310_b(tagCompound);

		NBTTagCompound invnbt = new NBTTagCompound();
		inv.writeToNBT(invnbt);
		tagCompound.func_74766_a("inv", invnbt);
	}

	@Override
	public void func_70307_a(NBTTagCompound tagCompound)
	{
		super.func_70307_a(tagCompound);
		inv.readFromNBT(tagCompound.func_74775_l("inv"));
	}

	private void check(ForgeDirection direction)
	{
		// Looks at the tile exactly one block away along the given direction.
		TileEntity te = field_70331_k.func_72796_p(field_70329_l + direction.offsetX, field_70330_m + direction.offsetY, field_70327_n + direction.offsetZ);

		if ( te instanceof IGridTileEntity )
		{
			IGridInterface gi = ((IGridTileEntity) te).getGrid();
			if ( gi != null )
			{
				TileController tc = (TileController) gi.getController();
				// Two neighbours on the same grid share one controller, which is cached once.
				if ( tc != null && !cachedSources.contains(tc) )
					cachedSources.add(tc);
			}
		}
	}

	@Override
	public void onNeighborBlockChange()
	{
		super.onNeighborBlockChange();
		initList();
	}

	@Override
	public boolean useEnergy(int amount)
	{
		// Each top-level call starts with an empty ignore list.
		return useEnergy(amount, new ArrayList());
	}

	@Override
	public boolean canUseEnergy(int amount)
	{
		return canUseEnergy(amount, new ArrayList());
	}

	@Override
	public boolean useEnergy(int amount, List providersToIgnore)
	{
		// The relay adds itself before forwarding, so a chain that comes back to it stops here
		// with false.
		if ( providersToIgnore.contains(this) )
			return false;
		providersToIgnore.add(this);

		for (IGridInterface grid : (List<IGridInterface>) cachedSources)
		{
			TileEntity te = grid.getController();

			if ( providersToIgnore == null )
				providersToIgnore = new ArrayList();
			// The first controller that succeeds ends the search with true; false only when every
			// cached source fails.
			if ( ((TileController) te).useMEEnergyRecursive(amount, providersToIgnore) )
				return true;
		}
		return false;
	}

	@Override
	public boolean canUseEnergy(int amount, List providersToIgnore)
	{
		if ( providersToIgnore.contains(this) )
			return false;
		providersToIgnore.add(this);

		for (IGridInterface grid : (List<IGridInterface>) cachedSources)
		{
			TileEntity te = grid.getController();

			if ( providersToIgnore == null )
				providersToIgnore = new ArrayList();

			if ( ((TileController) te).canUseEnergyRecursive(amount, providersToIgnore) )
				return true;
		}
		return false;
	}

	@Override
	public boolean useMEEnergy(float use, String for_what)
	{
		// Direct energy requests to the relay are always refused; power reaches consumers only
		// through the forwarding methods.
		return false;
	}

	@Override
	public int getPowerLevel()
	{
		return 0;
	}

	@Override
	protected int getMaxStoredPower()
	{
		return 0;
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection dir)
	{
		return AppEngTextureRegistry.Blocks.BlockPowerRelay.get();
	}

	@Override
	public int func_70302_i_()
	{
		return inv.func_70302_i_();
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return inv.func_70301_a(slot);
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		return inv.func_70298_a(slot, amount);
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		return inv.func_70304_b(slot);
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack)
	{
		inv.func_70299_a(slot, stack);
	}

	@Override
	public String func_70303_b()
	{
		return "PowerRelay";
	}

	public boolean func_94042_c() {
		return false;
	}

	@Override
	public int func_70297_j_()
	{
		// Each slot holds at most one item.
		return 1;
	}

	@Override
	public void func_70295_k_()
	{

	}

	@Override
	public void func_70305_f()
	{

	}

	@Override
	public boolean func_94041_b(int i, ItemStack itemstack)
	{
		// Only slot 0 accepts insertion, and only chargeable items; slot 1 is filled by the
		// charging step alone.
		return i == 0 ? Platform.isChargeable(itemstack) : false;
	}

	int[] input = { 0 };
	int[] output = { 1 };

	@Override
	public int[] func_94128_d(int i)
	{
		ForgeDirection dir = ForgeDirection.getOrientation(i);
		// Top and bottom expose slot 0 for items to charge; the horizontal faces expose slot 1 for
		// charged items.
		if ( dir == ForgeDirection.UP || dir == ForgeDirection.DOWN )
			return input;
		else
			return output;
	}

	@Override
	public boolean func_102007_a(int i, ItemStack itemstack, int j)
	{
		return func_94041_b(i, itemstack);
	}

	@Override
	public boolean func_102008_b(int i, ItemStack itemstack, int j)
	{
		// Extraction is allowed from whichever slot a face exposes, for any item.
		return true;
	}
}
