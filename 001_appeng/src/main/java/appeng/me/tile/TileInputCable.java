/*
 * Moves items from the inventory that the bus faces into the storage of its ME grid. The move runs
 * either on throttled updates, gated by the redstone mode, or on redstone pulses in OnPulse mode;
 * both routes call InputItems, which calls PullItem once per filter, or once with a null filter,
 * until the quota is spent or a pass moves nothing. PullItem simulates the removal, asks how much
 * the grid would accept, pays energy, then removes the items for real and adds them. Orientation,
 * colour and version are saved to NBT and sent in tile packets; the two modes and the filter
 * inventory are saved to NBT only.
 */
package appeng.me.tile;

import appeng.api.IAEItemStack;
import appeng.api.WorldCoord;
import appeng.api.me.tiles.IColoredMETile;
import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.tiles.IDirectionalMETile;
import appeng.api.me.tiles.IGridMachine;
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
import appeng.render.AppEngBlockRenderer;
import appeng.util.InventoryAdaptor;
import appeng.util.ItemList;
import appeng.util.Platform;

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

public class TileInputCable extends TileCableBase implements ITileIOCable, IConfigureableTile, IDirectionalMETile, IAppEngNetworkTile, IGridMachine, IColoredMETile
{
	/**
	 * The side the bus faces; InputItems reads the inventory one block this way, and canConnect
	 * refuses cable on this side.
	 */
	ForgeDirection orientation;
	/**
	 * -1 means uncoloured (isColored is false and the clear cable texture is drawn); other values
	 * index MECableColors.
	 */
	int color;
	/**
	 * Eight filter slots, each holding at most one item; the items in them become the filters
	 * passed to PullItem.
	 */
	public AEAppEngInternalInventory item;
	public ITileIOCable.Version ver;

	enum RedstoneMode implements IConfigEnum
	{
		Ignore, WhenOff, WhenOn, OnPulse;

		@Override
		public IConfigEnum[] getValues()
		{
			return values();
		}
	};

	@Override
	public boolean requiresRedstoneUpdates()
	{
		return true;
	};

	@Override
	public AxisAlignedBB extendBusCollision(AxisAlignedBB b)
	{
		// Basic buses get a 0.3f collision extension, the other versions 0.2f.
		if ( ver == ITileIOCable.Version.Basic )
			return IOBusCollision(0.3f, orientation, b);
		else
			return IOBusCollision(0.2f, orientation, b);
	}

	@Override
	public boolean isColored()
	{
		return color >= 0;
	}

	enum StackMode implements IConfigEnum
	{
		Single, Stack;

		@Override
		public IConfigEnum[] getValues()
		{
			return values();
		}
	};

	RedstoneMode rsMode = RedstoneMode.Ignore;
	StackMode sMode = StackMode.Single;

	METhrottle throttle;

	@Override
	public ITileIOCable.Version getVersion()
	{
		return ver;
	}

	public TileInputCable() {
		orientation = ForgeDirection.UP;
		color = -1;
		rsMode = RedstoneMode.Ignore;
		sMode = StackMode.Single;
		ver = ITileIOCable.Version.Precision;
		item = new AEAppEngInternalInventory(this, 8);
		item.setMaxStackSize( 1 );
		// The throttle gets 5, the configured automationMinTickRate, and that rate plus 110.
		throttle = new METhrottle( 5, AppEngConfiguration.automationMinTickRate, AppEngConfiguration.automationMinTickRate + 110 );
	}

	@Override
	public void setOrientationBySide(EntityPlayer player, int side, float hitX, float hitY, float hitZ)
	{
		super.setOrientationBySide(player, side, hitX, hitY, hitZ);
		orientation = ForgeDirection.getOrientation(side);
		// When player.func_70093_af() is true, the bus faces away from the clicked side.
		if ( player.func_70093_af() )
			orientation = orientation.getOpposite();

		// Steps one block against the orientation, the block behind the bus, and copies its colour
		// if that tile is coloured.
		WorldCoord pos = new WorldCoord(field_70329_l, field_70330_m, field_70327_n);
		pos.add(orientation, -1);

		TileEntity te = field_70331_k.func_72796_p(pos.x, pos.y, pos.z);

		if ( te instanceof IColoredMETile && ((IColoredMETile) te).isColored() )
			color = ((IColoredMETile) te).getColor();
	}

	@Override
	public void setPowerStatus(boolean _hasPower)
	{
		super.setPowerStatus(_hasPower);
	}

	@Override
	public int getLightOpacity()
	{
		return 1;
	}

	@SideOnly(Side.CLIENT)
	public void renderTipPart(Block block, RenderBlocks renderer, float offset, float Thickness, int x, int y, int z)
	{
		AppEngBlockRenderer AppEngRenderer = AppEng.getInstance().AppEngRenderer;
		AppEngRenderer.setOverrideBlockTexture(block, ver == ITileIOCable.Version.Fuzzy ? AppEngTextureRegistry.Blocks.BlockFuzzyInterface.get() : AppEngTextureRegistry.Blocks.BlockInterface.get() );

		// Half of a unit offset puts the centre on the block face; offset then moves it back
		// toward the block centre. Example: UP with offset 0.076 gives a box from Y 0.848 to 1.0,
		// spanning ±Thickness on X and Z.
		float offX = orientation.offsetX / 2.0f;
		float offY = orientation.offsetY / 2.0f;
		float offZ = orientation.offsetZ / 2.0f;

		float centerX = 0.5f;
		float centerY = 0.5f;
		float centerZ = 0.5f;

		centerX += orientation.offsetX * -offset;
		centerY += orientation.offsetY * -offset;
		centerZ += orientation.offsetZ * -offset;

		// Along the facing axis the slab is always 0.076 half-thick; the other two axes use
		// Thickness.
		float thickX = Math.abs(orientation.offsetX) > 0.1 ? 0.076f : Thickness;
		float thickY = Math.abs(orientation.offsetY) > 0.1 ? 0.076f : Thickness;
		float thickZ = Math.abs(orientation.offsetZ) > 0.1 ? 0.076f : Thickness;

		renderer.func_83020_a(centerX + offX - thickX, centerY + offY - thickY, centerZ + offZ - thickZ, centerX + offX + thickX, centerY + offY + thickY, centerZ + offZ + thickZ);
		renderer.func_78570_q(block, x, y, z);
		AppEngRenderer.setOverrideBlockTexture(block, null);

	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{

		// Stays set for both cable passes and every tip box, and is cleared before the superclass
		// renders.
		renderer.field_78661_f = true;

		Icon cableColor = color == -1 ? AppEngTextureRegistry.Blocks.MECableClear.get() : AppEngTextureRegistry.Blocks.MECableColors[color].get();

		renderCableAt(0.11, world, x, y, z, block, modelId, renderer, cableColor, true, 0.0);
		renderCableAt(0.18, world, x, y, z, block, modelId, renderer, AppEngTextureRegistry.Blocks.MECable.get(), false, 0.06);

		// Basic draws three slabs; the other versions draw four. In the four-slab stack each slab
		// further from the face is narrower.
		if ( ver == ITileIOCable.Version.Basic )
		{
			renderTipPart(block, renderer, 0.076f, 0.20f, x, y, z); // Base
			renderTipPart(block, renderer, 0.076f * 3.0f, 0.10f, x, y, z);
			renderTipPart(block, renderer, 0.076f * 4.0f, 0.10f, x, y, z);
		}
		else
		{
			renderTipPart(block, renderer, 0.076f, 0.30f, x, y, z); // Base
			renderTipPart(block, renderer, 0.076f * 2.0f, 0.25f, x, y, z);
			renderTipPart(block, renderer, 0.076f * 3.0f, 0.20f, x, y, z);
			renderTipPart(block, renderer, 0.076f * 4.0f, 0.15f, x, y, z);
		}

		renderer.field_78661_f = false;
		super.renderWorldBlock(world, x, y, z, block, modelId, renderer);
		return true;
	}

	@Override
	public void func_70307_a(NBTTagCompound nbt)
	{
		super.func_70307_a(nbt);
		// Colour is saved as a byte, so -1 survives the round trip.
		color = nbt.func_74771_c("co");
		orientation = ForgeDirection.getOrientation(nbt.func_74771_c("ori"));
		item.readFromNBT(nbt.func_74775_l("it"));
		// An unknown name makes valueOf throw, and then both modes reset to defaults together,
		// even if only one was bad.
		try
		{
			rsMode = RedstoneMode.valueOf(nbt.func_74779_i("rsMode"));
			sMode = StackMode.valueOf(nbt.func_74779_i("sMode"));
		}
		catch (IllegalArgumentException err)
		{
			rsMode = RedstoneMode.Ignore;
			sMode = StackMode.Single;
		}

		try
		{
			ver = ITileIOCable.Version.valueOf(nbt.func_74779_i("ver"));
		}
		catch (IllegalArgumentException err)
		{
			// Falls back to the same default version as the constructor.
			ver = ITileIOCable.Version.Precision;
		}
	}

	@Override
	public void func_70310_b(NBTTagCompound nbt)
	{
		super.func_70310_b(nbt);
		nbt.func_74774_a("co", (byte) color);
		nbt.func_74774_a("ori", (byte) orientation.ordinal());
		nbt.func_74778_a("rsMode", rsMode.toString());
		nbt.func_74778_a("sMode", sMode.toString());
		nbt.func_74778_a("ver", ver.toString());
		NBTTagCompound it = new NBTTagCompound();
		// An empty compound is written under "it" when there is no inventory.
		if ( item != null )
			item.writeToNBT(it);
		nbt.func_74766_a("it", it);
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
			ForgeDirection oldOrientation = orientation;
			int oldColor = color;
			super.handleTilePacket(stream);
			orientation = ForgeDirection.getOrientation(stream.readByte());
			color = stream.readByte();
			// The byte is used as an ordinal index into Version. The read order after the
			// superclass data must match configureTilePacket: orientation, colour, version.
			ver = ITileIOCable.Version.values()[stream.readByte()];
			// A change of version alone does not trigger markForUpdate.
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
			data.writeByte((byte) orientation.ordinal());
			data.writeByte((byte) color);
			data.writeByte((byte) ver.ordinal());
		}
		catch (IOException e)
		{
		}
	}

	@Override
	public boolean canConnectRedstone(int side)
	{
		return true;
	}

	/**
	 * Returns how many items were moved into the grid, 0 if none. Example: simulate gives 10, the
	 * grid would leave 3, so Amount is 7 and energy is 7 in Single mode or 21 in Stack mode.
	 */
	public int PullItem(int remainingItems, InventoryAdaptor ia, IAEItemStack filter)
	{
		if ( ia != null )
		{
			ItemStack canGet = null;

			// Fuzzy versions match similar items; the others use exact matching, both here and in
			// the real removal.
			if ( ver == ITileIOCable.Version.Fuzzy )
				canGet = ia.simulateSimilarRemove(remainingItems, Platform.getSharedItemStack(filter));
			else
				canGet = ia.simulateRemove(remainingItems, Platform.getSharedItemStack(filter));

			IGridInterface gi = getGrid();

			if ( canGet != null && gi != null )
			{
				IMEInventory mei = gi.getCellArray();
				if ( mei == null )
					return 0;

				// The returned stack is taken as the part the grid would not accept and is
				// subtracted from what can be taken.
				ItemStack is = Platform.calculateItemAddition(mei, canGet);

				int Amount = canGet.field_77994_a;
				if ( is != null )
					Amount -= is.field_77994_a;

				// Nothing is removed unless the energy is paid first.
				if ( Amount > 0
						&& gi.useMEEnergy(
								Amount * (sMode == StackMode.Stack ? 3 : 1),
								"input bus: " + ver) )
				{
					ItemStack itemsRemoved = null;

					if ( ver == ITileIOCable.Version.Fuzzy )
						itemsRemoved = ia.removeSimilarItems(Amount, Platform.getSharedItemStack(filter));
					else
						itemsRemoved = ia.removeItems(Amount, Platform.getSharedItemStack(filter));

					if ( itemsRemoved != null )
					{
						// Only a pull that removes items counts as work for the throttle.
						throttle.hasAccomplishedWork();
						Platform.addItems(mei, itemsRemoved);
						return itemsRemoved.field_77994_a;
					}
				}
			}
		}
		return 0;
	}

	/**
	 * Runs only while powered.
	 */
	public void InputItems()
	{
		if ( !isPowered() )
			return;

		WorldCoord wc = new WorldCoord(field_70329_l, field_70330_m, field_70327_n);
		wc.add(orientation, 1);

		InventoryAdaptor ia = InventoryAdaptor.getAdaptor(field_70331_k.func_72796_p(wc.x, wc.y, wc.z), orientation.getOpposite());

		// The quota is 1 item, or 64 in Stack mode, scaled by the throttle multiplier except in
		// OnPulse mode. Example: Stack with multiplier 2 gives 128; a pass moving 64 leaves 64 and
		// loops again.
		int remainingItems = sMode == StackMode.Stack ? 64 : 1;

		if ( rsMode != RedstoneMode.OnPulse )
			remainingItems *= throttle.getMultipler();

		int diff = 0;

		do
		{
			diff = 0;

			// Filters are re-read on each pass. An empty filter inventory means one unfiltered
			// pull.
			ItemList options = (ItemList) item.getIMEI().getAvailableItems(new ItemList());

			if ( options.size() == 0 )
			{
				int moved = PullItem(remainingItems, ia, null);
				remainingItems -= moved;
				diff += moved;
			}
			else
			{
				for (IAEItemStack filter : options)
					if ( remainingItems > 0 )
					{
						int moved = PullItem(remainingItems, ia, filter);
						remainingItems -= moved;
						diff += moved;
					}
			}

		}
		while ( remainingItems > 0 && diff > 0 );
	}

	@Override
	public void onUpdateRedstone()
	{
		super.onUpdateRedstone();
		// A redstone change counts as work for the throttle, the same call a successful pull
		// makes.
		throttle.hasAccomplishedWork();
	}

	@Override
	public void updateTileEntity()
	{
		if ( throttle.process() )
		{
			// OnPulse is not handled here; only pulseRedStone runs that mode.
			if ( rsMode == RedstoneMode.Ignore )
				InputItems();
			else if ( rsMode == RedstoneMode.WhenOff && !getRedstoneState() )
				InputItems();
			else if ( rsMode == RedstoneMode.WhenOn && getRedstoneState() )
				InputItems();
		}
	}

	@Override
	public void pulseRedStone()
	{
		if ( rsMode == RedstoneMode.OnPulse )
		{
			InputItems();
		}
	}

	public void cycleOrientation()
	{
		// Steps through the six direction ordinals, wrapping 5 back to 0.
		int o = 1 + orientation.ordinal();
		if ( o >= 6 )
			o = 0;
		orientation = ForgeDirection.getOrientation(o);
	}

	@Override
	public float getPowerDrainPerTick()
	{
		// Stack mode drains 2 per tick, Single 1.
		return sMode == StackMode.Stack ? 2.0f : 1.0f;
	}

	@Override
	public boolean canConnect(ForgeDirection dir)
	{
		return dir.ordinal() != orientation.ordinal();
	}

	@Override
	public List getConfigurations()
	{
		List l = new ArrayList();
		l.add("RedstoneMode");
		l.add("StackMode");
		return l;
	}

	@Override
	public String nextConfiguration(String name)
	{
		// Steps the named mode with Platform helpers and returns its new name; an unknown name
		// throws.
		if ( name.equals("RedstoneMode") )
			return (rsMode = (RedstoneMode) Platform.nextEnum(rsMode)).toString();
		if ( name.equals("StackMode") )
			return (sMode = (StackMode) Platform.nextEnum(sMode)).toString();

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String prevConfiguration(String name)
	{
		if ( name.equals("RedstoneMode") )
			return (rsMode = (RedstoneMode) Platform.prevEnum(rsMode)).toString();
		if ( name.equals("StackMode") )
			return (sMode = (StackMode) Platform.prevEnum(sMode)).toString();

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String setConfiguration(String name, String value)
	{
		if ( name.equals("RedstoneMode") )
		{
			String old = rsMode.toString();
			// valueOf throws on an unknown value before the field changes, so the mode stays as it
			// was.
			rsMode = RedstoneMode.valueOf(value);
			return old;
		}

		if ( name.equals("StackMode") )
		{
			String old = sMode.toString();
			sMode = StackMode.valueOf(value);
			return old;
		}

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public String getConfiguration(String name)
	{
		if ( name.equals("RedstoneMode") )
			return rsMode.toString();
		if ( name.equals("StackMode") )
			return sMode.toString();

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public List getConfiguationOptions(String name)
	{
		Enum[] list = null;

		// Returns the enum constant names of the named mode.
		if ( name.equals("RedstoneMode") )
			list = RedstoneMode.values();
		if ( name.equals("StackMode") )
			list = StackMode.values();

		if ( list != null )
		{
			List out = new ArrayList();
			for (Enum x : list)
				out.add(x.toString());
			return out;
		}

		throw new IllegalArgumentException("Invalid Config name.");
	}

	@Override
	public IInventory getConfiguration()
	{
		// Exposes the filter inventory for configuration.
		return item;
	}

	@Override
	public String getName()
	{
		// Returns a translation key for each version.
		switch (ver)
		{
		case Basic:
			return "AppEng.Blocks.ImportBus.name";
		case Precision:
			return "AppEng.Blocks.ImportBusPrecision.name";
		case Fuzzy:
			return "AppEng.Blocks.ImportBusFuzzy.name";
		default:
			return "Undefined";
		}
	}

}
