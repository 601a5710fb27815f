/*
 * Exports items from the ME network into the block the bus faces, one step along orientation. The
 * item types come from eight one-item filter slots. Each powered tick, updateTileEntity counts
 * down sleepTicks; when the throttle fires and the redstone mode allows it, OutputItems pulls
 * matching stacks from the grid's cell array. It limits them by power and by what the target
 * accepts, and in the Craft modes it turns shortages into crafting requests. A failed extraction
 * sets a sleep, which onNetworkInventoryChange or jobDone ends early. Settings and filters persist
 * through NBT, and orientation, colour and version reach clients through the tile packet.
 */
package appeng.me.tile;

import appeng.api.IAEItemStack;
import appeng.api.IItemList;
import appeng.api.WorldCoord;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridMachine;
import appeng.api.me.tiles.IPushable;
import appeng.api.me.tiles.IStorageAware;
import appeng.api.me.tiles.ITileIOCable;
import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngTextureRegistry;
import appeng.common.network.IAppEngNetworkTile;
import appeng.interfaces.IConfigEnum;
import appeng.me.METhrottle;
import appeng.me.basetiles.TileCableBase;
import appeng.me.crafting.CraftRequest;
import appeng.me.crafting.CraftingManager;
import appeng.me.crafting.ICraftingManagerOwner;
import appeng.util.InventoryAdaptor;
import appeng.util.ItemList;
import appeng.util.Platform;
import appeng.util.inv.AdaptorBCPipe;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.common.ForgeDirection;

public class TileOutputCable extends TileCableBase implements ICraftingManagerOwner, IPushable, ITileIOCable, IConfigureableTile, IAppEngNetworkTile, IGridMachine, IDirectionalMETile, IColoredMETile, IStorageAware
{
	
	/**
	 * Export face: the target tile is one step this way, items are inserted through its opposite
	 * side, and canConnect refuses cables on this face.
	 */
	ForgeDirection orientation;
	CraftingManager craftingManager;
	
	/**
	 * -1 means uncoloured, which is why isColored tests >= 0. Any other value indexes
	 * MECableColors when rendering, and it is stored as a byte in NBT and packets.
	 */
	int color;
	
	@Override
	public boolean isColored()
	{
		return color >= 0;
	}
	
	@Override
	public AxisAlignedBB extendBusCollision(AxisAlignedBB b)
	{
		if ( ver == Version.Basic )
			return IOBusCollision( 0.30f, orientation, b );
		
		return IOBusCollision( 0.25f, orientation, b );
	}
	
	/**
	 * Filter slots: eight slots capped at one item each, so only the item types matter.
	 * OutputItems and onNetworkInventoryChange read them, and getConfiguration() hands them to the
	 * GUI.
	 */
	public AEAppEngInternalInventory item;
	
	/**
	 * Ignore, WhenOff and WhenOn are checked in updateTileEntity on throttle ticks; OnPulse
	 * exports only from pulseRedStone and skips the throttle multiplier.
	 */
	enum RedstoneMode implements IConfigEnum {
		Ignore,
		WhenOff,
		WhenOn,
		OnPulse;

		@Override
		public IConfigEnum[] getValues() {
			return values();
		}
	};
	
	/**
	 * Single starts each OutputItems call with a budget of 1 item and Stack with 64, at higher
	 * power cost. Craft extracts and requests crafting only when nothing was extracted; CraftOnly
	 * never extracts and only pushes craft requests.
	 */
	enum StackMode implements IConfigEnum {
		Single,
		Stack,
		Craft,
		CraftOnly;

		@Override
		public IConfigEnum[] getValues() {
			return values();
		}
	};
	
	RedstoneMode rsMode = RedstoneMode.Ignore;
	StackMode sMode = StackMode.Single;
	/**
	 * process() gates exports in updateTileEntity, getMultipler scales the batch budget, and
	 * hasAccomplishedWork is reported after moves and redstone changes.
	 */
	METhrottle throttle;
	
	@Override
	public Version getVersion()
	{
		return ver;
	}
	
	/**
	 * A new bus is uncoloured, Precision, Ignore/Single, with its final orientation NORTH;
	 * readFromNBT overwrites these for saved tiles.
	 */
	public TileOutputCable()
	{
		orientation = ForgeDirection.UP;
		color = -1;
		rsMode = RedstoneMode.Ignore;
		ver = Version.Precision;
		item = new AEAppEngInternalInventory( this, 8 );
		item.setMaxStackSize( 1 );
		craftingManager = new CraftingManager( this );
		orientation = ForgeDirection.NORTH;
		throttle = new METhrottle( 5, AppEngConfiguration.automationMinTickRate, AppEngConfiguration.automationMinTickRate + 40 );
	}
	
	@Override
	public void setGrid(IGridInterface gi)
	{
		super.setGrid(gi);
		// Each grid change replaces the crafting manager, so jobs it tracked for the previous grid
		// are no longer followed.
		craftingManager = new CraftingManager( this );
	}
	
	@Override
	public boolean requiresRedstoneUpdates()
	{
		return true;
	}
	
	@Override
	public int getLightValue()
	{
		return 0;
	}
	
	@Override
	public int getLightOpacity()
	{
		return 1;
	}
	
	@Override
	public void setOrientationBySide(EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		super.setOrientationBySide( player, side, hitX, hitY, hitZ);
		orientation = ForgeDirection.getOrientation( side );
		
		// Sneaking flips the clicked side, so the bus exports away from the clicked face instead
		// of toward it.
		if ( player.func_70093_af() )
			orientation = orientation.getOpposite();
		
		// The block one step behind the export face is checked, so a bus placed against a coloured
		// cable takes on its colour.
		WorldCoord pos = new WorldCoord(field_70329_l, field_70330_m, field_70327_n);		
		pos.add( orientation, -1);
		
		TileEntity te = field_70331_k.func_72796_p(pos.x, pos.y, pos.z);
		if ( te instanceof IColoredMETile && ((IColoredMETile) te).isColored() )
		{
			color = ((IColoredMETile) te).getColor();
		}
	}
	
	@SideOnly(Side.CLIENT)
	public void renderTipPart(net.minecraft.block.Block block, RenderBlocks renderer, float offset, float Thickness, int x, int y, int z)
	{
		AppEng.getInstance().AppEngRenderer.setOverrideBlockTexture(block, ver == Version.Fuzzy ? AppEngTextureRegistry.Blocks.BlockFuzzyInterface.get() : AppEngTextureRegistry.Blocks.BlockInterface.get());
		
		// off* is half the direction vector, which puts a plate at the block face, and offset
		// pulls it back toward the centre. E.g. UP with offset 0.228 and Thickness 0.2 gives y
		// 0.696..0.848 and x,z 0.3..0.7: thin along the axis (0.076), wide across it.
		float offX = orientation.offsetX / 2.0f, offY = orientation.offsetY / 2.0f, offZ = orientation.offsetZ / 2.0f;
		float centerX = 0.5f, centerY = 0.5f, centerZ = 0.5f;

		centerX += orientation.offsetX * -offset;
		centerY += orientation.offsetY * -offset;
		centerZ += orientation.offsetZ * -offset;

		float thickX = Math.abs( orientation.offsetX ) > 0.1 ? 0.076f : Thickness;
		float thickY = Math.abs( orientation.offsetY ) > 0.1 ? 0.076f : Thickness;
		float thickZ = Math.abs( orientation.offsetZ ) > 0.1 ? 0.076f : Thickness;

		renderer.func_83020_a( centerX + offX - thickX, centerY + offY - thickY, centerZ + offZ - thickZ,
									centerX + offX + thickX, centerY + offY + thickY, centerZ + offZ + thickZ );
		renderer.func_78570_q(block, x, y, z);
		
		AppEng.getInstance().AppEngRenderer.setOverrideBlockTexture(block, null);
	}

	@Override
	public boolean canConnectRedstone(int side)
	{
		return true;
	}


	@Override
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, net.minecraft.block.Block block, int modelId, RenderBlocks renderer)
	{
		renderer.field_78661_f = true;
		
		Icon cableColor = (color == -1) ? AppEngTextureRegistry.Blocks.MECableClear.get() : AppEngTextureRegistry.Blocks.MECableColors[color].get();
		renderCableAt(0.11, world, x, y, z, block, modelId, renderer, cableColor, true, 0.0 );
		renderCableAt(0.18, world, x, y, z, block, modelId, renderer, AppEngTextureRegistry.Blocks.MECable.get(), false, 0.06 );
		
		// A larger offset sits further from the face. Basic draws three plates; other versions
		// draw four, whose thickness grows from 0.1 to 0.25 as they step back.
		if ( ver == Version.Basic )
		{
			renderTipPart(block, renderer, 0.076f, 0.1f, x, y, z);
			renderTipPart(block, renderer, 0.228f, 0.2f, x, y, z);
			renderTipPart(block, renderer, 0.304f, 0.1f, x, y, z);
		}
		else
		{
			renderTipPart(block, renderer, 0.076f, 0.1f, x, y, z);
			renderTipPart(block, renderer, 0.152f, 0.15f, x, y, z);
			renderTipPart(block, renderer, 0.228f, 0.2f, x, y, z);
			renderTipPart(block, renderer, 0.304f, 0.25f, x, y, z);
		}
		
		renderer.field_78661_f = false;
		super.renderWorldBlock( world, x, y, z, block, modelId, renderer);
		
		return true;
	}
	
	@Override
	public void func_70307_a(NBTTagCompound tag) // readFromNBT
	{
		super.func_70307_a(tag);
		// Colour and orientation come back from bytes, so -1 round-trips through the (byte) cast
		// in writeToNBT.
		color = tag.func_74771_c( "co" );
		orientation = ForgeDirection.getOrientation( tag.func_74771_c( "ori" ) );
		item.readFromNBT( tag.func_74775_l( "it") );
		try
		{
			rsMode = RedstoneMode.valueOf(tag.func_74779_i( "rsMode" ) );
			sMode = StackMode.valueOf(tag.func_74779_i( "sMode" ) );
		}
		catch (IllegalArgumentException err)
		{
			rsMode = RedstoneMode.Ignore;
			sMode = StackMode.Single;
		}
		
		try
		{
			ver = Version.valueOf( tag.func_74779_i("ver") );
		}
		catch (IllegalArgumentException err)
		{
			// A missing or unknown version name falls back to Precision, the constructor's
			// default.
			ver = Version.Precision;
		}
	}
	
	@Override
	public void func_70310_b(NBTTagCompound tag) // writeToNBT
	{
		super.func_70310_b(tag);
		tag.func_74774_a( "co", (byte) color );
		
		tag.func_74774_a( "ori", (byte) orientation.ordinal() );
		tag.func_74778_a( "rsMode", rsMode.toString() );
		tag.func_74778_a( "sMode", sMode.toString() );
		tag.func_74778_a( "ver", ver.toString() );
		
		// The "it" compound is written even when item is null, so readFromNBT always finds a
		// compound under that key.
		NBTTagCompound it = new NBTTagCompound();
		if ( item != null )
		{
			item.writeToNBT( it );
		}
		tag.func_74766_a( "it", it );
	}

	@Override
	public boolean isBlockNormalCube()
	{
		return false;
	}
	
	@Override
	public void setColor(int offset)
	{
		color = offset;
	}

	@Override
	public int getColor()
	{
		return color;
	}

	@Override
	public void handleTilePacket(DataInputStream stream)
	{
		try
		{
			// The bytes must be read in the order configureTilePacket writes them, after the base
			// class data: orientation, colour, version ordinal. A re-render is requested only when
			// colour or orientation changed.
			ForgeDirection oldOrientation = orientation;
			int oldColor = color;
			super.handleTilePacket(stream);
			
			orientation = ForgeDirection.getOrientation( stream.readByte() );
			color = stream.readByte();
			ver = Version.values()[stream.readByte()];
			
			if ( oldColor != color || oldOrientation != orientation )
				markForUpdate();
		}
		catch (IOException e)
		{
			
		}
	}

	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		try
		{
			super.configureTilePacket(data);
			data.writeByte( (byte) orientation.ordinal() );
			data.writeByte( (byte) color );
			data.writeByte( (byte) ver.ordinal() );
		}
		catch (IOException e)
		{
			
		}
	}

	public void OutputItems()
	{
		if ( !isPowered() )
			return;
		
		// Budget for this call: e.g. Stack with a multiplier of 2 allows 128 items, while OnPulse
		// keeps the bare 1 or 64.
		int remainingItems = (sMode == StackMode.Stack ? 64 : 1);

		if ( rsMode != RedstoneMode.OnPulse )
			remainingItems *= throttle.getMultipler();
		
		int diff = 0;
		// Whole passes over the filter slots repeat while budget remains and the last pass moved
		// something; a pass that moves nothing ends the loop.
		do
		{
			diff = 0;
			
			for (int x = 0; x < item.func_70302_i_() && remainingItems > 0; x++)
			{	
				IAEItemStack filterStack = item.getAEStackInSlot( x );
			
				if ( filterStack != null )
				{
					WorldCoord wc = new WorldCoord(field_70329_l, field_70330_m, field_70327_n);
					wc.add( orientation, 1);
					TileEntity te = field_70331_k.func_72796_p(wc.x, wc.y, wc.z);
				
					InventoryAdaptor ia;
					// A tile the BC proxy calls a pipe gets the pipe adaptor; everything else goes
					// through InventoryAdaptor.getAdaptor.
					if (AppEng.getInstance().BCProxy != null && AppEng.getInstance().BCProxy.isPipe( te, orientation ) )
					{
						ia = new AdaptorBCPipe( te, orientation.getOpposite());
					}
					else
					{
						ia = InventoryAdaptor.getAdaptor( te, orientation.getOpposite());
					}
				
					IGridInterface gi = getGrid();
				
					// Without a grid, the export ends for all slots, not just this one.
					if ( gi == null )
						return;
				
					TileController tc = (TileController) gi.getController();
					IMEInventory mei = gi.getCellArray();
				
					if ( ia != null & mei != null )
					{
						ItemStack sharedStack = Platform.getSharedItemStack(filterStack);
						// The template is capped at one max-size stack: a 128-item budget with a
						// 16-stack item gives 16.
						sharedStack.field_77994_a = Math.min( remainingItems, sharedStack.func_77976_d() );
					
						// With Fuzzy this may be an empty array, in which case the slot exports
						// nothing.
						for ( ItemStack willAdd : findSimilar( mei, sharedStack ) )
						{
							// Refusal is simulated first. An item already being crafted is skipped
							// in Craft modes so the job is left running; in other modes the job is
							// cancelled and the item is exported from storage.
							ItemStack refused = ia.simulateAdd( willAdd );
						
							if ( craftingManager.isCrafting(willAdd) )
							{
								if ( sMode == StackMode.Craft || sMode == StackMode.CraftOnly )
									continue;
							
								craftingManager.cancel(willAdd, tc);
							}
						
							if ( refused != null )
							{
								// Only what the target accepts is requested: asking for 16 with 10
								// refused leaves 6.
								willAdd.field_77994_a -= refused.field_77994_a;
							}
						
							if ( willAdd.field_77994_a > 0 )
							{
								if ( sMode == StackMode.CraftOnly )
								{
									// CraftOnly extracts nothing. It asks the controller for a
									// craftable amount, and a null answer skips the request.
									willAdd = tc.getCraftAmount(willAdd);
								
									if ( willAdd != null )
									{
										CraftRequest cr = (CraftRequest) tc.pushRequest(willAdd, this, true);
										cr.requestedPreReqs( tc.craftingRequest(willAdd, true, true) );
										craftingManager.requestedPreReqs( cr );
									}
								}
								else
								{
								
									if ( mei == null )
										return;
								
									ItemStack is = Platform.extractItems(mei, willAdd);
								
									// In Craft mode, finding nothing in storage turns into a
									// crafting request whose prerequisites the crafting manager
									// tracks.
									if ( sMode == StackMode.Craft && ( is == null || is.field_77994_a == 0 ) )
									{
										if ( willAdd != null )
										{
											craftingManager.requestedPreReqs( tc.pushRequest(willAdd, this, true, true ) );
										}
									}
									else
									{
										if ( is != null )
										{
											// Power limits the count, with Stack passing 3 to
											// usePowerForAddition against 1. If 6 were extracted
											// and 4 allowed, 2 go back to storage and 4 are
											// inserted.
											int allowItems = gi.usePowerForAddition( is.field_77994_a, sMode == StackMode.Stack ? 3 : 1 );
											
											if ( allowItems < willAdd.field_77994_a )
											{
												ItemStack addBack = is.func_77946_l();
												addBack.field_77994_a = is.field_77994_a - allowItems;
												is.field_77994_a = allowItems;
												
												Platform.addItems(mei, addBack);
												
												if ( is.field_77994_a == 0 )
													is = null;
											}
										
											if ( is != null )
											{
												int moved = is.field_77994_a;
												// Leftovers the target would not take go back to
												// storage. The throttle is credited only when at
												// least one item moved, and the moved count is
												// charged to the budget and the pass total.
												ItemStack leftOver = ia.addItems(is);
												if ( leftOver != null )
												{
													moved -= leftOver.field_77994_a;
													if ( moved > 0 )
														throttle.hasAccomplishedWork();
												
													Platform.addItems(mei, leftOver);
												}
												else
												{
													throttle.hasAccomplishedWork();
												}
											
												remainingItems -= moved;
												diff += moved;
											}
										
											// After the first stack that reaches the power and
											// insert step, go on with the next filter slot.
											break;
										}
										else
										{
											// This is reached only outside Craft mode when
											// extraction returned nothing, so the bus sleeps 40
											// powered ticks unless woken earlier.
											sleepTicks = 40; // add nothing, sleep.
										}
									}
								}
							}
						}
					}
				}
			}
		}
		while ( remainingItems > 0 && diff > 0 );
		
	}

	/**
	 * Set to 40 after a failed extraction and counted down in updateTileEntity; cleared by a
	 * network change containing a filtered item or by jobDone.
	 */
	int sleepTicks = 0;
	@Override
	public void onNetworkInventoryChange(IItemList is)
	{
		// The wake check runs only while asleep. Fuzzy matches by similarity and other versions by
		// exact findItem, and the first hit clears the sleep.
		if ( sleepTicks > 0 )
		{
			for (int x = 0; x < item.func_70302_i_(); x++)
			{	
				IAEItemStack filterStack = item.getAEStackInSlot( x );
				if ( filterStack != null )
				{
					if ( ver == Version.Fuzzy )
					{
						if ( Platform.findSimilarItem( is.getItems(), Platform.getSharedItemStack( filterStack ) ).length > 0 )
						{
							sleepTicks = 0;
							return;
						}
					}
					else
					{
						if ( is.findItem( filterStack ) != null )
						{
							sleepTicks = 0;
							return;
						}
					}
				}
			}
		}
	}

	private ItemStack[] findSimilar(IMEInventory mei, ItemStack willAdd)
	{
		// Fuzzy looks in stored items first and falls back to the craftable list only when nothing
		// stored matches and a grid is present.
		if ( ver == Version.Fuzzy )
		{
			List available = ((ItemList) mei.getAvailableItems()).getSharedItems();
			ItemStack[] matches = Platform.findSimilarItem( available, willAdd );
			if ( matches.length == 0 && getGrid() != null )
			{
				available = ((ItemList) getGrid().getCraftableArray().getAvailableItems()).getSharedItems();
				matches = Platform.findSimilarItem( available, willAdd );
			}
			return matches;
		}
		else
		{
			// Items with a special comparison are matched against storage; any other item is
			// exported exactly as the filter names it.
			if ( Platform.hasSpecialComparison( willAdd ) )
			{
				List available = ((ItemList) mei.getAvailableItems()).getSharedItems();
				return Platform.findMatchingItem( available, willAdd );
			}
			else
				return new ItemStack[] { willAdd };
		}
	}

	@Override
	public void updateTileEntity()
	{
		if ( !isPowered() )
			return;
		
		// Counts down on every powered tick and may go below zero. It is reset to 0 when the
		// throttle fires and the sleep has run out, whatever the redstone mode.
		sleepTicks--;

		// Export needs both the throttle firing and the sleep expired. OnPulse matches no branch
		// here, so it exports only through pulseRedStone.
		if ( throttle.process() && sleepTicks <= 0 )
		{	
			sleepTicks = 0;
		
			if ( rsMode == RedstoneMode.Ignore )
				OutputItems();
			else if ( rsMode == RedstoneMode.WhenOff && !getRedstoneState() )
				OutputItems();
			else if ( rsMode == RedstoneMode.WhenOn && getRedstoneState() )
				OutputItems();
		}
	}

	@Override
	public void onUpdateRedstone()
	{
		super.onUpdateRedstone();
		
		// The throttle counts a redstone change as work, just like a successful move.
		throttle.hasAccomplishedWork();
			
	}

	@Override
	public void pulseRedStone()
	{
		if ( !isPowered() )
			return;
		
		if ( rsMode == RedstoneMode.OnPulse )
			OutputItems();
	}
	
	public void cycleOrientation()
	{
		// The ordinals cycle through 0..5, wrapping 5 back to 0.
		int o = 1 + orientation.ordinal();
		if ( o >= 6 )
			o = 0;
		orientation = ForgeDirection.getOrientation( o );
	}
	
	@Override
	public boolean canConnect(ForgeDirection dir)
	{
		return dir.ordinal() != orientation.ordinal();
	}

	@Override
	public float getPowerDrainPerTick()
	{
		// Stack mode drains 2.0 per tick against 1.0 for the other modes, matching its larger
		// batches.
		return sMode == StackMode.Stack ? 2.0f : 1.0f;
	}

	@Override
	public List getConfigurations()
	{
		List < String > l = new ArrayList();
		l.add("RedstoneMode");
		l.add("StackMode");
		return l;
	}

	@Override
	public String prevConfiguration(String name)
	{
		if ( name.equals("RedstoneMode") )
		{
			// The mode is stepped and stored, and its new name returned; an unknown setting name
			// throws.
			return (rsMode = (RedstoneMode) Platform.prevEnum( rsMode )).toString();
		}
		else if ( name.equals("StackMode") )
		{
			return (sMode = (StackMode) Platform.prevEnum( sMode )).toString();
		}

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String nextConfiguration(String name)
	{
		if ( name.equals("RedstoneMode") )
		{
			return (rsMode = (RedstoneMode) Platform.nextEnum( rsMode )).toString();
		}
		else if ( name.equals("StackMode") )
		{
			return (sMode = (StackMode) Platform.nextEnum( sMode )).toString();
		}

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String setConfiguration(String name, String value)
	{
		// The previous value is returned. An unknown value makes valueOf throw before assignment,
		// leaving the mode unchanged.
		if ( name.equals("RedstoneMode") )
		{
			String old = rsMode.toString();
			rsMode = RedstoneMode.valueOf( value );
			return old;
		}
		else if ( name.equals("StackMode") )
		{
			String old = sMode.toString();
			sMode = StackMode.valueOf( value );
			return old;
		}

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String getConfiguration(String name)
	{
		if ( name.equals("RedstoneMode") )
		{
			return rsMode.toString();
		}
		else if ( name.equals("StackMode") )
		{
			return sMode.toString();
		}
		
		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public List getConfiguationOptions(String name)
	{
		Enum[] list = null;
		
		if ( name.equals("RedstoneMode") )
			list = RedstoneMode.values();
		
		if ( name.equals("StackMode") )
			list  = StackMode.values();
		
		if ( list != null )
		{
			List<String> out = new ArrayList();
			for (Enum x : list)
				out.add( x.toString() );
			return out;
		}

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public IInventory getConfiguration()
	{
		return item;
	}

	@Override
	public boolean canPushItem(ItemStack out)
	{
		// True only if the target would accept the whole stack in simulation; unlike pushItem,
		// neither grid nor power is checked.
		if ( out == null )
			return false;
		
		WorldCoord wc = new WorldCoord(field_70329_l, field_70330_m, field_70327_n);
		wc.add( orientation, 1);
		InventoryAdaptor ia = InventoryAdaptor.getAdaptor(field_70331_k.func_72796_p(wc.x, wc.y, wc.z), orientation.getOpposite());
		
		if ( ia != null )
			return ia.simulateAdd( out ) == null;
		
		return false;
	}
	
	@Override
	public ItemStack pushItem(ItemStack out)
	{
		if ( out == null )
			return null;

		IGridInterface gi = getGrid();
		
		if ( gi == null )
			return out;

		WorldCoord wc = new WorldCoord(field_70329_l, field_70330_m, field_70327_n);
		wc.add( orientation, 1);
		InventoryAdaptor ia = InventoryAdaptor.getAdaptor(field_70331_k.func_72796_p(wc.x, wc.y, wc.z), orientation.getOpposite());

		if ( ia != null )
		{
			// returnValue tracks what is not delivered, and out is shrunk in place to the powered
			// amount. E.g. 10 offered with 7 allowed leaves 3; if the target then takes 5 of the
			// 7, 5 are returned. Null means everything was delivered.
			ItemStack returnValue = out.func_77946_l();
			
			int allowItems = gi.usePowerForAddition( out.field_77994_a, 1 );

			if ( allowItems < out.field_77994_a )
			{
				out.field_77994_a = allowItems;
				returnValue.field_77994_a -= allowItems;
			}
			else
			{
				returnValue.field_77994_a = 0;
			}
			
			if ( out.field_77994_a > 0 )
				out = ia.addItems( out );
			
			if ( out != null )
				returnValue.field_77994_a += out.field_77994_a;
			
			
			if ( returnValue.field_77994_a == 0 )
				return null;
			
			return returnValue;
		}

		return out;
	}
	
	@Override
	public String getName()
	{
		// Each version maps to its own name key, and anything else gives "Undefined".
		switch(ver)
		{
			case Basic:
				return "AppEng.Blocks.ExportBus.name";
			case Precision:
				return "AppEng.Blocks.ExportBusPrecision.name";
			case Fuzzy:
				return "AppEng.Blocks.ExportBusFuzzy.name";
			default:
				return "Undefined";
		}
	}
	
	/**
	 * Version chooses the tip shape, the collision size and the item matching. It is saved by name
	 * but synced by ordinal, so the order of Version constants must match on both sides.
	 */
	public Version ver;
	@Override
	public void jobDone(CraftingManager cm)
	{
		// A finished crafting job wakes the throttle and clears the sleep, so the next throttle
		// tick can export the result.
		throttle.wakeUp();
		sleepTicks = 0;
	}
}
