package appeng.util;

import appeng.api.IAEItemStack;
import appeng.api.me.util.IMEInventory;

import cpw.mods.fml.common.FMLCommonHandler;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;

/** Static helpers shared by the whole mod. */
public class Platform
{
	public static boolean isClient()
	{
		return FMLCommonHandler.instance().getEffectiveSide().isClient();
	}

	public static boolean isServer()
	{
		return FMLCommonHandler.instance().getEffectiveSide().isServer();
	}

	/** The stack's NBT, created if absent. */
	public static NBTTagCompound openNbtData(ItemStack i)
	{
		// The new tag is set on the stack before it is returned, so writes to the tag reach the
		// stack.
		NBTTagCompound tag = i.func_77978_p();
		if ( tag == null )
			i.func_77982_d(tag = new NBTTagCompound());
		return tag;
	}

	public static ItemStack cloneItemStack(ItemStack a)
	{
		return a == null ? null : a.func_77946_l();
	}

	/** Same item, damage and NBT; false when either is null. */
	public static boolean isSameItem(ItemStack a, ItemStack b)
	{
		return a != null && b != null && a.func_77969_a(b) && ItemStack.func_77970_a(a, b);
	}

	public static boolean isSameItemPrecise(ItemStack a, ItemStack b)
	{
		return isSameItem(a, b);
	}

	/** Same item; damage counts only for items that cannot be damaged, NBT not at all. */
	public static boolean isSameItemFuzzy(ItemStack a, ItemStack b)
	{
		if ( a == null || b == null || a.field_77993_c != b.field_77993_c )
			return false;
		return a.func_77984_f() || a.func_77960_j() == b.func_77960_j();
	}

	public static ItemStack getSharedItemStack(IAEItemStack is)
	{
		// A non-null IAEItemStack must be an AEItemStack, or the cast throws.
		return is == null ? null : ((AEItemStack) is).getSharedItemStack();
	}

	/** The ore-dictionary id, -1 for none. */
	public static int getOreID(ItemStack is)
	{
		return is == null ? -1 : OreDictionary.getOreID(is);
	}

	public static String getItemDisplayName(Object o)
	{
		// o must be a non-null IAEItemStack or ItemStack. Without an item, the numeric id stands
		// in as the name.
		ItemStack is = o instanceof IAEItemStack ? getSharedItemStack((IAEItemStack) o) : (ItemStack) o;
		Item i = is.func_77973_b();
		return i == null ? String.valueOf(is.field_77993_c) : i.func_77628_j(is);
	}

	/** What was taken, null for nothing. */
	public static ItemStack extractItems(IMEInventory inv, ItemStack is)
	{
		// A null stack asks nothing of inv and gives null.
		IAEItemStack out = is == null ? null : inv.extractItems(AEItemStack.create(is));
		return out == null ? null : out.getItemStack();
	}

	/** What did not fit, null when all was added. */
	public static ItemStack addItems(IMEInventory inv, ItemStack is)
	{
		IAEItemStack out = is == null ? null : inv.addItems(AEItemStack.create(is));
		return out == null ? null : out.getItemStack();
	}

	/** What would not fit, null when all would. */
	public static ItemStack calculateItemAddition(IMEInventory inv, ItemStack is)
	{
		IAEItemStack out = is == null ? null : inv.calculateItemAddition(AEItemStack.create(is));
		return out == null ? null : out.getItemStack();
	}

	/** Merges o (an IAEItemStack or an ItemStack) into a list of the same kind: added to a like entry, else a copy appended. */
	public static void sumItemToList(java.util.List l, Object o)
	{
		// IAEItemStacks match by equals and ItemStacks by isSameItem. The first match takes the
		// whole size and the search stops, so the list's own element is changed.
		for (Object x : l)
			if ( o instanceof IAEItemStack ? o.equals( x ) : x instanceof ItemStack && isSameItem( (ItemStack) x, (ItemStack) o ) )
			{
				if ( o instanceof IAEItemStack )
					((IAEItemStack) x).incStackSize( ((IAEItemStack) o).getStackSize() );
				else
					((ItemStack) x).field_77994_a += ((ItemStack) o).field_77994_a;
				return;
			}
		l.add( o instanceof IAEItemStack ? ((IAEItemStack) o).copy() : ((ItemStack) o).func_77946_l() );
	}

	/** The lines a search looks through: the display name. */
	public static java.util.List getTooltip(Object o)
	{
		java.util.List l = new java.util.ArrayList();
		l.add( getItemDisplayName( o ) );
		return l;
	}

	public static appeng.interfaces.IConfigEnum nextEnum(appeng.interfaces.IConfigEnum e)
	{
		appeng.interfaces.IConfigEnum[] v = e.getValues();
		// Wraps round: with three values, ordinal 2 gives index 0. Assumes getValues lists the
		// values in ordinal order.
		return v[(((Enum) e).ordinal() + 1) % v.length];
	}

	public static appeng.interfaces.IConfigEnum prevEnum(appeng.interfaces.IConfigEnum e)
	{
		appeng.interfaces.IConfigEnum[] v = e.getValues();
		// Adding the length keeps the index non-negative, since Java's % keeps the sign. Ordinal 0
		// of three gives (0+3-1)%3 = 2.
		return v[(((Enum) e).ordinal() + v.length - 1) % v.length];
	}

	public static net.minecraft.item.crafting.IRecipe findMatchingRecipe(net.minecraft.inventory.InventoryCrafting ic, net.minecraft.world.World w)
	{
		// The first registered recipe that matches wins.
		for (Object r : net.minecraft.item.crafting.CraftingManager.func_77594_a().func_77592_b())
			if ( ((net.minecraft.item.crafting.IRecipe) r).func_77569_a( ic, w ) )
				return (net.minecraft.item.crafting.IRecipe) r;
		return null;
	}

	public static ItemStack findMatchingRecipeOutput(net.minecraft.inventory.InventoryCrafting ic, net.minecraft.world.World w)
	{
		return net.minecraft.item.crafting.CraftingManager.func_77594_a().func_82787_a( ic, w );
	}

	/** Opens the screen gui at x, y, z for the player (the server's container, the client's screen). */
	public static void openGui(net.minecraft.entity.player.EntityPlayer p, appeng.gui.AppEngGuiHandler gui, net.minecraft.world.World w, int x, int y, int z)
	{
		p.openGui( appeng.common.AppEng.getInstance(), gui.ordinal(), w, x, y, z );
	}

	/** A tag for every tile in the box min..max (a multiblock's state), as sent by PacketBulkMAC. */
	public static class bulkPacket
	{
		public NBTTagCompound tc;
		public appeng.api.WorldCoord min, max;
	}

	/**
	 * Layout: min x, y, z, then max x, y, z as six 4-byte ints (24 bytes), then the compressed
	 * tag. parseBulkUpdate must read in exactly this order.
	 */
	public static byte[] createBulkUpdate(NBTTagCompound tc, appeng.api.WorldCoord min, appeng.api.WorldCoord max) throws java.io.IOException
	{
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		java.io.DataOutputStream data = new java.io.DataOutputStream( bytes );
		for (appeng.api.WorldCoord c : new appeng.api.WorldCoord[] { min, max })
		{
			data.writeInt( c.x );
			data.writeInt( c.y );
			data.writeInt( c.z );
		}
		net.minecraft.nbt.CompressedStreamTools.func_74799_a( tc, data );
		return bytes.toByteArray();
	}

	public static bulkPacket parseBulkUpdate(java.io.DataInputStream in) throws java.io.IOException
	{
		bulkPacket bp = new bulkPacket();
		bp.min = new appeng.api.WorldCoord( in.readInt(), in.readInt(), in.readInt() );
		bp.max = new appeng.api.WorldCoord( in.readInt(), in.readInt(), in.readInt() );
		// The tag starts right after the six ints written by createBulkUpdate.
		bp.tc = net.minecraft.nbt.CompressedStreamTools.func_74796_a( in );
		return bp;
	}

	/** Whether a registered comparison provider (Forestry's genetics) compares this item. */
	public static boolean hasSpecialComparison(ItemStack is)
	{
		return appeng.common.AppEngApi.SpecialComparsonRegistry.getProvider( is ) != null;
	}

	/** Copies, sized as is, of the available items its comparison provider finds the same as it. */
	public static ItemStack[] findMatchingItem(java.util.List available, ItemStack is)
	{
		// With no provider nothing matches, and the array is empty.
		appeng.proxy.IProxyForestry.IGeneticsComparison c = appeng.common.AppEngApi.SpecialComparsonRegistry.getProvider( is );
		java.util.List<ItemStack> out = new java.util.ArrayList<ItemStack>();
		for (Object o : available)
			if ( c != null && c.isSame( (ItemStack) o, is ) )
			{
				ItemStack m = ((ItemStack) o).func_77946_l();
				// The copy takes is's size, not the available stack's.
				m.field_77994_a = is.field_77994_a;
				out.add( m );
			}
		return out.toArray( new ItemStack[out.size()] );
	}

	/** Same item and damage (NBT not compared); false when either is null. */
	public static boolean isSameItemType(ItemStack a, ItemStack b)
	{
		return a != null && b != null && a.field_77993_c == b.field_77993_c && a.func_77960_j() == b.func_77960_j();
	}

	/** Whether the held stack is a wrench (the quartz wrench, or BuildCraft's where that mod is present). */
	public static boolean isWrench(net.minecraft.entity.player.EntityPlayer player, ItemStack is, int x, int y, int z)
	{
		appeng.proxy.IProxyBC bc = appeng.common.AppEng.getInstance().BCProxy;
		// bc is null when BuildCraft is absent, and then only the quartz wrench counts.
		return is != null && (is.func_77973_b() instanceof appeng.tools.toolQuartzWrench || bc != null && bc.isWrench( is.func_77973_b() ));
	}

	/** Drops the stacks as items in the world at x, y, z (server side only). */
	public static void spawnDrops(net.minecraft.world.World w, int x, int y, int z, java.util.List drops)
	{
		// A client call does nothing. Null and empty stacks are skipped, and each drop appears at
		// the block's centre.
		if ( isServer() )
			for (Object o : drops)
				if ( o != null && ((ItemStack) o).field_77994_a > 0 )
					w.func_72838_d( new net.minecraft.entity.item.EntityItem( w, x + 0.5, y + 0.5, z + 0.5, (ItemStack) o ) );
	}

	/** Closes the screen of every player whose open container belongs to the tile. */
	public static void closeContainers(net.minecraft.tileentity.TileEntity te)
	{
		net.minecraft.server.MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
		// With no server instance there are no players to close.
		if ( server != null )
			for (Object o : new java.util.ArrayList( server.func_71203_ab().field_72404_b ))
			{
				net.minecraft.entity.player.EntityPlayer p = (net.minecraft.entity.player.EntityPlayer) o;
				if ( p.field_71070_bA instanceof appeng.gui.AppEngContainer && ((appeng.gui.AppEngContainer) p.field_71070_bA).getTile() == te )
					p.func_71053_j();
			}
	}

	/** Tells the player the message under the key, in the player's language. */
	public static void LocalizedChatMsg(String key, net.minecraft.entity.player.EntityPlayer p)
	{
		p.func_71035_c( net.minecraft.util.StatCollector.func_74838_a( key ) );
	}

	/** The next facing: north, east, south, west (then up and down when allowed), and round again. */
	public static net.minecraftforge.common.ForgeDirection cycleOrientations(net.minecraftforge.common.ForgeDirection dir, boolean upAndDown)
	{
		java.util.List<net.minecraftforge.common.ForgeDirection> order = java.util.Arrays.asList( net.minecraftforge.common.ForgeDirection.NORTH,
				net.minecraftforge.common.ForgeDirection.EAST, net.minecraftforge.common.ForgeDirection.SOUTH, net.minecraftforge.common.ForgeDirection.WEST,
				net.minecraftforge.common.ForgeDirection.UP, net.minecraftforge.common.ForgeDirection.DOWN );
		int n = upAndDown ? 6 : 4;
		// Without up and down, UP (index 4) gives (4+1)%4 = 1, EAST, and DOWN gives SOUTH. A
		// direction not in the list (index -1) gives NORTH.
		return order.get( (order.indexOf( dir ) + 1) % n );
	}
	public static appeng.api.DimentionalCoord getDimentionalCoord(appeng.api.me.tiles.IGridTileEntity te)
	{
		appeng.api.WorldCoord c = te.getLocation();
		return new appeng.api.DimentionalCoord( te.getWorld(), c.x, c.y, c.z );
	}

	/** Copies, sized as is, of the available items similar to it (isSameItemFuzzy); empty when none. */
	public static ItemStack[] findSimilarItem(java.util.List available, ItemStack is)
	{
		java.util.List<ItemStack> out = new java.util.ArrayList<ItemStack>();
		for (Object o : available)
			if ( isSameItemFuzzy( (ItemStack) o, is ) )
			{
				ItemStack m = ((ItemStack) o).func_77946_l();
				// As in findMatchingItem, each copy takes is's size.
				m.field_77994_a = is.field_77994_a;
				out.add( m );
			}
		return out.toArray( new ItemStack[out.size()] );
	}

	public static boolean isChargeable(ItemStack is)
	{
		return is != null && is.func_77973_b() instanceof appeng.api.me.items.IAEChargeableItem;
	}

	/** The inventory of a chest tile. */
	public static net.minecraft.inventory.IInventory GetChestInv(net.minecraft.tileentity.TileEntity te)
	{
		// te must be an IInventory, or the cast throws.
		return (net.minecraft.inventory.IInventory) te;
	}

	/** Gives back the power paid for the items that were not taken; returns them. */
	public static ItemStack refundEnergy(appeng.api.me.util.IGridInterface gi, ItemStack notTaken, String reason)
	{
		if ( gi != null && notTaken != null )
			gi.refundMEEnergy( notTaken.field_77994_a, reason );
		return notTaken;
	}
}
