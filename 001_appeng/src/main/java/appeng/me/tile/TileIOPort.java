/*
 * Runs an automated port that moves items between storage cells and the grid's network storage.
 * The tile has twelve slots: cells sit in indexes 0–5 and finished cells go to 6–11. On each
 * update the throttle allows, updateTileEntity checks the redstone mode and takes the first cell
 * in 0–5. It either fills that cell from the network or empties it into the network, then moves it
 * to an output once its fullness matches fullMode and a whole update passes with nothing moved.
 * Three enum settings drive this; the configuration methods change them and the NBT methods save
 * and restore them.
 */
package appeng.me.tile;

import appeng.api.Util;
import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngTextureRegistry;
import appeng.common.registries.AppEngCellRegistry;
import appeng.interfaces.IConfigEnum;
import appeng.me.METhrottle;
import appeng.me.basetiles.TileMEWInventory;
import appeng.util.AEItemStack;
import appeng.util.ItemList;
import appeng.util.Platform;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;

public class TileIOPort extends TileMEWInventory implements IConfigureableTile, IGridMachine, IInventory,
		ISidedInventory
{

	/**
	 * Gates updateTileEntity through process(). hasAccomplishedWork() is called after each
	 * transfer and on every redstone change; its interval bounds come from AppEngConfiguration.
	 */
	METhrottle	throttle;
	
	/**
	 * Ignore runs regardless of signal; WhenOff runs only while getRedstoneState() is false,
	 * WhenOn only while it is true.
	 */
	enum RedstoneMode implements IConfigEnum
	{
		Ignore,
		WhenOff,
		WhenOn;

		@Override
		public IConfigEnum[] getValues()
		{
			return values();
		}
	}
	
	@Override
	public boolean requiresRedstoneUpdates()
	{
		return true;
	}
	
	/**
	 * The target state a cell must reach before leaving; updateTileEntity compares it with the
	 * state computed from the cell's byte counts.
	 */
	enum FullnessMode implements IConfigEnum
	{
		Empty, Half, Full;

		@Override
		public IConfigEnum[] getValues()
		{
			return values();
		}
	}

	/**
	 * Fill pulls items from the network into the cell; Empty pushes items from the cell into the
	 * network.
	 */
	enum OperationMode implements IConfigEnum
	{
		Fill, Empty;

		@Override
		public IConfigEnum[] getValues()
		{
			return values();
		}
	}

	/**
	 * These defaults apply to a new tile and are the fallbacks when loading fails.
	 */
	FullnessMode fullMode = FullnessMode.Empty;
	OperationMode opMode = OperationMode.Empty;
	RedstoneMode rsMode = RedstoneMode.Ignore;
	
	public TileIOPort()
	{
		super( 12);
		throttle = new METhrottle( 5, AppEngConfiguration.automationMinTickRate, AppEngConfiguration.automationMinTickRate+320 );
	}

	/**
	 * Returns the lowest index 0–5 whose stack AppEngCellRegistry reports as a cell, or -1 if none
	 * does.
	 */
	public int getNextCell()
	{
		for (int x = 0; x < 6; x++)
		{
			if ( AppEngCellRegistry.isCell( func_70301_a( x ) ) )
				return x;
		}
		return -1;
	}

	/**
	 * Moves the stack into the first output index (6–11) that holds null. If all six are occupied,
	 * nothing happens and the cell is reconsidered on a later update.
	 */
	public void moveToOutput(int slot)
	{
		for (int x = 0; x < 6; x++)
		{
			if ( func_70301_a( x + 6 ) == null )
			{
				func_70299_a( x + 6, func_70301_a( slot ) );
				func_70299_a( slot, null );
				return;
			}
		}
	}

	@Override
	public void func_70310_b(NBTTagCompound tag)
	{
		// Passes the three mode names to func_74778_a under keys op, full and rs; func_70307_a
		// reads the same keys back.
		super.func_70310_b( tag );
		tag.func_74778_a( "op", opMode.toString() );
		tag.func_74778_a( "full", fullMode.toString() );
		tag.func_74778_a( "rs", rsMode.toString() );
	}

	@Override
	public void func_70307_a(NBTTagCompound tag)
	{
		super.func_70307_a( tag );
		// op and full share one try, so a bad value for either resets both to Empty; rs has its
		// own try and falls back to Ignore alone.
		try
		{
			opMode = OperationMode.valueOf( tag.func_74779_i( "op" ) );
			fullMode = FullnessMode.valueOf( tag.func_74779_i( "full" ) );
		}
		catch (Exception e)
		{
			opMode = OperationMode.Empty;
			fullMode = FullnessMode.Empty;
		}
		try 
		{
			rsMode = RedstoneMode.valueOf( tag.func_74779_i( "rs" ) );
		}
		catch (Exception e)
		{
			rsMode = RedstoneMode.Ignore;
		}
	}
	
	@Override
	public void onUpdateRedstone()
	{
		super.onUpdateRedstone();
		throttle.hasAccomplishedWork(); // triggers a reset, indicating the possibility of a change.
	}
	
	@Override
	public void updateTileEntity()
	{
		// All work below happens only on updates the throttle lets through.
		if ( throttle.process() )
		{
			if ( rsMode == RedstoneMode.WhenOff && getRedstoneState() )
				return;
			
			if ( rsMode == RedstoneMode.WhenOn && !getRedstoneState() )
				return;
			
			IGridInterface gi = getGrid();
			if ( gi != null )
			{
				int slot = getNextCell();
				if ( slot >= 0 )
				{
					ItemStack target = func_70301_a(slot); 
					IMEInventoryHandler cell = AppEngCellRegistry.getCellHandler( target);
					FullnessMode presentState = null;

					// freeBytes is tested first, so a cell with zero free bytes counts as Full
					// whatever usedBytes reports.
					if ( cell.freeBytes() == 0 )
						presentState = FullnessMode.Full;
					else if ( cell.usedBytes() == 0 )
						presentState = FullnessMode.Empty;
					else
						presentState = FullnessMode.Half;

					boolean didSomething = false;
					
					// One budget shared by every item type and every pass of the do loop in this
					// update.
					int remainingPerRound = 768;
					if ( opMode == OperationMode.Fill && presentState != FullnessMode.Full )
					{
						IMEInventory network = getGrid().getCellArray();
						List whatToTry;
						// A preformatted, non-fuzzy cell tries only its own preformatted items;
						// otherwise every item the network reports is tried.
						if ( cell.isPreformatted() )
						{
							if ( cell.isFuzzyPreformatted() )
								whatToTry = ((ItemList) network.getAvailableItems( new ItemList() )).getSharedItems();
							else
								whatToTry = cell.getPreformattedItems();
						}
						else
							whatToTry = ((ItemList) network.getAvailableItems( new ItemList() )).getSharedItems();
						
						boolean again = false;
						do 
						{
							again = false;
							for (ItemStack is : (List<ItemStack>) whatToTry)
							{
								if ( is == null )
									continue;
								
								if ( gi.useMEEnergy( 5.0f, "io port" ) )
								{
									// The request is sized to the remaining budget. Example: with
									// 768 left, the network yields 500 and the cell takes 400; the
									// 100 refused go back, leaving 768 − 500 + 100 = 368.
									is.field_77994_a = remainingPerRound;
									is = Platform.extractItems( network, is );
									// The comparison is by reference, so swapping in an equal
									// stack also counts as removal; the extracted items are
									// returned and nothing is counted.
									if ( func_70301_a( slot ) != target )
									{
										// cell has been removed from slot while doing operation.
										Platform.addItems( network, is );
									}
									else if ( is != null )
									{
										int pulled = is.field_77994_a;
										remainingPerRound -= pulled;
										is = Platform.addItems( cell, is );
										if ( is != null )
										{
											remainingPerRound += is.field_77994_a;
											Platform.addItems( network, is );
										}
										// go on only while the cell takes something
										again |= is == null || is.field_77994_a < pulled;
										didSomething = true;
									}
								}
								else
									didSomething = true; // out of energy, keep the cell from being moved out.
							}
						}
						while ( again && remainingPerRound > 0 );
					}
					else if ( opMode == OperationMode.Empty && presentState != FullnessMode.Empty )
					{
						IMEInventory network = getGrid().getCellArray();
						List whatToTry = ((ItemList) cell.getAvailableItems( new ItemList() )).getSharedItems();
						boolean again = false;
						do 
						{
							again = false;
							for (ItemStack is : (List<ItemStack>) whatToTry)
							{
								if ( is == null )
									continue;
								
								// Skips items the network has no room for, even one of, so no
								// energy is spent on them.
								if ( network.getAvailableSpaceByItem( AEItemStack.create( is), 1) <= 0 )
									continue;								
									
								
								if ( gi.useMEEnergy( 5.0f, "io port" ) )
								{
									// Same budget arithmetic as Fill, but again is set whenever
									// anything was extracted, even if the network refused it all.
									is.field_77994_a = remainingPerRound;
									is = Platform.extractItems( cell, is );
									if ( is != null )
									{
										remainingPerRound -= is.field_77994_a;
										is = Platform.addItems( network, is );
										if ( is != null )	
										{
											remainingPerRound += is.field_77994_a;
											Platform.addItems( cell, is );
										}
										again = true;
										didSomething = true;
									}
								}
								else
									didSomething = true; // out of energy, keep the cell from being moved out.
							}
						}
						while ( again && remainingPerRound > 0 );
					}
					
					// The cell may leave when its start-of-update state equals fullMode. A Half
					// target also lets a Full cell leave when filling, and an Empty cell leave
					// when emptying.
					boolean validToContinue = (fullMode == presentState);
					
					if ( opMode == OperationMode.Fill && fullMode == FullnessMode.Half && presentState == FullnessMode.Full )
						validToContinue = true;
					
					if ( opMode == OperationMode.Empty && fullMode == FullnessMode.Half && presentState == FullnessMode.Empty )
						validToContinue = true;
					
					if ( didSomething )
						throttle.hasAccomplishedWork();
					
					// Moving costs 1 energy and happens only on an update with no transfer. A cell
					// that just got its last items therefore moves on a later update.
					if ( !didSomething && validToContinue && gi.useMEEnergy( 1.0f, "io port" ) )
						moveToOutput( slot );
				}
			}
		}
	}
	
	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		// Bottom and top have their own textures; every horizontal side shares one.
		if ( side == ForgeDirection.DOWN )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();

		if ( side == ForgeDirection.UP )
			return AppEngTextureRegistry.Blocks.BlockIOPortTop.get();

		return AppEngTextureRegistry.Blocks.BlockIOPortSide.get();
	}

	@Override
	public float getPowerDrainPerTick()
	{
		return 1;
	}

	@Override
	public String func_70303_b()
	{
		return "IO Port";
	}

	@Override
	public List getConfigurations()
	{
		// These names must match the strings that every other configuration method tests.
		List configs = new ArrayList();
		configs.add( "FullnessMode" );
		configs.add( "OperationMode" );
		configs.add( "RedstoneMode" );
		return configs;
	}

	@Override
	public String prevConfiguration(String name)
	{
		// Steps the named mode backward through Platform.prevEnum, stores it and returns the new
		// name; an unknown name throws.
		if ( name.equals( "FullnessMode" ) )
			return (fullMode = (FullnessMode) Platform.prevEnum( fullMode )).toString();

		if ( name.equals( "OperationMode" ) )
			return (opMode = (OperationMode) Platform.prevEnum( opMode )).toString();

		if ( name.equals( "RedstoneMode" ) )
			return (rsMode = (RedstoneMode) Platform.prevEnum( rsMode )).toString();

		throw new IllegalArgumentException( "Invalid Config name." );
	}

	@Override
	public String nextConfiguration(String name)
	{
		// Same as prevConfiguration but steps forward through Platform.nextEnum.
		if ( name.equals( "FullnessMode" ) )
			return (fullMode = (FullnessMode) Platform.nextEnum( fullMode )).toString();

		if ( name.equals( "OperationMode" ) )
			return (opMode = (OperationMode) Platform.nextEnum( opMode )).toString();

		if ( name.equals( "RedstoneMode" ) )
			return (rsMode = (RedstoneMode) Platform.nextEnum( rsMode)).toString();

		throw new IllegalArgumentException( "Invalid Config name." );
	}

	@Override
	public String setConfiguration(String name, String value)
	{
		// Returns the previous value and calls notifyNeightbors after each change; valueOf throws
		// on a value that is not a constant name.
		if ( name.equals( "FullnessMode" ) )
		{
			String old = fullMode.toString();
			fullMode = FullnessMode.valueOf( value );
			notifyNeightbors();
			return old;
		}

		if ( name.equals( "OperationMode" ) )
		{
			String old = opMode.toString();
			opMode = OperationMode.valueOf(value);
			notifyNeightbors();
			return old;
		}

		if ( name.equals( "RedstoneMode" ) )
		{
			String old = rsMode.toString();
			rsMode = RedstoneMode.valueOf(value);
			notifyNeightbors();
			return old;
		}

		throw new IllegalArgumentException( "Invalid Config name." );

	}

	@Override
	public String getConfiguration(String name)
	{
		if ( name.equals( "FullnessMode" ) )
			return fullMode.toString();

		if ( name.equals( "OperationMode" ) )
			return opMode.toString();
		
		if ( name.equals( "RedstoneMode" ) )
			return rsMode.toString();

		throw new IllegalArgumentException( "Invalid Config name." );

	}

	@Override
	public List getConfiguationOptions(String name)
	{
		// list stays null for an unknown name, which leads to the exception below.
		Enum list[] = null;
		if ( name.equals( "FullnessMode" ) )
			list = FullnessMode.values();

		if ( name.equals( "OperationMode" ) )
			list = OperationMode.values();

		if ( name.equals( "RedstoneMode" ) )
			list = RedstoneMode.values();

		if ( list != null )
		{
			List out = new ArrayList();
			for (Enum x : list)
				out.add( x.toString() );
			return out;
		}

		throw new IllegalArgumentException( "Invalid Config name." );
	}

	public boolean func_94042_c()
	{
		return true;
	}

	@Override
	public boolean func_94041_b(int i, ItemStack itemstack)
	{
		// Accepts only stacks Util.isCell recognises, whatever the index i.
		return Util.isCell( itemstack );
	}

	/**
	 * Index lists handed out by func_94128_d; they match the ranges getNextCell and moveToOutput
	 * use.
	 */
	int inputs[] = { 0, 1, 2, 3, 4, 5 };
	int outputs[] = { 6, 7, 8, 9, 10, 11 };

	@Override
	public int[] func_94128_d(int sideIndex)
	{
		ForgeDirection side = ForgeDirection.getOrientation( sideIndex );

		// Up and down expose the output indexes; every other side exposes the input indexes.
		if ( side == ForgeDirection.UP || side == ForgeDirection.DOWN )
			return outputs;
		else
			return inputs;
	}

	@Override
	public boolean func_102007_a(int i, ItemStack itemstack, int j)
	{
		// Insertion is allowed only into indexes below 6, and only for cells.
		return i < 6 && func_94041_b( i, itemstack );
	}

	@Override
	public boolean func_102008_b(int i, ItemStack itemstack, int j)
	{
		// Extraction is allowed from any index a side exposes, with no condition.
		return true;
	}

}
