/*
 * Mirrors a networked item inventory to a client terminal. On the server, update snapshots the
 * provider's cell and getDataPacket serialises either that full list or a delta. A delta is built
 * from the changes gathered by postChanges, and the bytes are split into numbered pages of at most
 * 30000 bytes. On the client, readPacket buffers pages per instance byte and rebuilds the list
 * once every page has arrived. getAvailableItems serves a filtered and sorted view cached in
 * lastSearch. usePowerForAddition charges a wireless terminal before passing work on to the real
 * provider.
 */
package appeng.me;

import appeng.api.IAEItemStack;
import appeng.api.me.tiles.ICellProvider;
import appeng.api.me.tiles.IExtendedCellProvider;
import appeng.api.me.util.IMEInventoryHandler;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.common.network.AppEngPacketHandlerBase;
import appeng.common.network.packets.PacketNMEInv;
import appeng.util.AEItemStack;
import appeng.util.ItemList;
import appeng.util.ItemSorters;
import appeng.util.Platform;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.packet.Packet250CustomPayload;

public class NetworkedIMEI
{

	// Counters
	long totalBytes, usedBytes, storedItemTypes, totalItemTypes, storedItemCount, remainingItemCount, unusedItemCount;
	boolean canHoldNewItem, isValid;
	/**
	 * Filter text. A null or empty value shows every item.
	 */
	private String Search; // current search term

	public ICellProvider realInv;
	public Player targetPlayer;

	public IMEInventoryHandler getParent()
	{
		return null;
	}

	public void setParent(IMEInventoryHandler _p)
	{
		
	}

	public NetworkedIMEI()
	{
		list = new ArrayList();
		isValid = false;
	}
	
	/**
	 * The cached view is only dropped when the term actually changes.
	 */
	public void setSearch(String s)
	{
		if ( s.equals(Search) )
			return;
		
		Search = s;
		lastSearch = null;
	}

	public void update()
	{
		if ( realInv != null )
		{
			// An extended provider is asked for a cell narrowed to the current view setting. A
			// plain provider gives its default cell.
			IMEInventoryHandler realCell = realInv instanceof IExtendedCellProvider ? ((IExtendedCellProvider) realInv).provideCell( requestItems.toString() ) : realInv.provideCell();

			double storedPower = 0;
			if ( getWirelessTerminal() != null )
				storedPower = AppEng.getInstance().itemMultiCharage.getStoredAEPower( getWirelessTerminal() );

			// When wirelessSlot is -1 no power is needed. A wireless terminal needs more than 0.9
			// stored power to see anything.
			if ( realCell != null && ( wirelessSlot == -1 || storedPower > .9 ) )
			{
				isValid = true;

				// Stores a fresh list of copies with blacklisted items left out, so later changes
				// in the cell do not show through.
				list = new ArrayList();
				ItemList ll = (ItemList) realCell.getAvailableItems();
				for (Object o : ll)
				{
					IAEItemStack s = (IAEItemStack) o;
					if ( !CellInventory.isBlackListed( s ) )
						list.add( s.copy() );
				}
			} else
			{
				// With no cell or too little power, every counter is zeroed and the mirror is
				// marked invalid.
				list = new ArrayList();
				canHoldNewItem = false;
				unusedItemCount = 0;
				remainingItemCount = 0;
				storedItemCount = 0;
				totalItemTypes = 0;
				storedItemTypes = 0;
				usedBytes = 0;
				totalBytes = 0;
				isValid = false;
			}
		}
	}

	/**
	 * One received page: the instance byte groups the pages of one transfer, page is its index,
	 * and end marks the final page.
	 */
	private class recvedPacket
	{
		public byte intst;
		public byte page;
		public byte[] data;
		public boolean end;
	};

	List<recvedPacket> termPackets = new ArrayList();

	/**
	 * Reassembles each instance once its final page is known and the number of buffered pages
	 * equals last page plus one. Example: pages 0, 1 and 2, with end set on page 2, give a count
	 * of 3, so the instance is decoded.
	 */
	void checkCompleted()
	{
		HashMap<Byte, Byte> PacketAvail = new HashMap();
		HashMap<Byte, Byte> lastPages = new HashMap();

		for (recvedPacket p : termPackets)
		{
			if ( p.end )
				lastPages.put( p.intst, p.page );
			PacketAvail.put( p.intst, (byte) ( PacketAvail.containsKey( p.intst ) ? PacketAvail.get( p.intst ) + 1 : 1 ) );
		}

		for (Byte Insts : lastPages.keySet())
		{
			try
			{
				ByteArrayOutputStream bytesInput = new ByteArrayOutputStream();
				DataOutputStream dataInput = new DataOutputStream( bytesInput );

				byte lastPage = lastPages.get( Insts );
				if ( lastPage + 1 == (byte) PacketAvail.get( Insts ) )
				{
					// Pages are concatenated in index order, whatever order they arrived in.
					for (byte page = 0; page <= lastPage; page++)
						for (recvedPacket p : termPackets)
							if ( p.intst == Insts && p.page == page )
								dataInput.write( p.data );

					// All pages of the instance are removed before parsing, so a parse failure
					// does not leave them behind.
					Iterator<recvedPacket> iter = termPackets.iterator();
					while (iter.hasNext())
					{
						if ( iter.next().intst == Insts )
							iter.remove();
					}

					try
					{
						ByteArrayInputStream bytes = new ByteArrayInputStream( bytesInput.toByteArray() );
						DataInputStream data = new DataInputStream( bytes );

						boolean isUpdate = data.readBoolean();

						// The payload layout is: update flag, validity flag, item count,
						// compressed-NBT length, then NBT holding tags "#0" to "#count-1".
						if ( isUpdate )
							AppEng.log( "Received Terminal Update, " + bytesInput.size() + "b" );
						else
							AppEng.log( "Received Terminal Def, " + bytesInput.size() + "b" );

						isValid = data.readBoolean();
						int items = data.readInt();

						// A full definition replaces the list; an update merges into it.
						if ( !isUpdate || list == null )
							list = new ArrayList();

						int len = data.readInt();

						// Guards the byte read below against a length larger than what is left of
						// the assembled data.
						if ( len > bytes.available() )
							throw new IOException( "Terminal data length exceeds payload" );

						if ( len > 0 )
						{
							byte[] bytedata = new byte[len];
							data.read( bytedata, 0, len );

							NBTTagCompound c = CompressedStreamTools.func_74792_a( bytedata );
							for (int x = 0; x < items; x++)
							{
								NBTTagCompound itemTag = c.func_74775_l( "#" + x );
								IAEItemStack aeis = AEItemStack.loadItemStackFromNBT( itemTag );

								if ( isUpdate )
								{
									boolean added = false;
									// An update entry that equals an existing one overwrites its
									// size, requestable count and craftable flag in place.
									// Otherwise it is summed into the list.
									for (IAEItemStack ie : (List<IAEItemStack>) list)
										if ( ie.equals( aeis ) )
										{
											added = true;
											ie.reset();
											ie.setStackSize( aeis.getStackSize() );
											ie.setCountRequestable( aeis.getCountRequestable() );
											ie.setCraftable( aeis.isCraftable() );
										}

									if ( !added )
										Platform.sumItemToList( list, aeis );
								} else
									list.add( aeis );
							}
						}

						// Entries whose isMeaninful is false are dropped after each transfer.
						Iterator iterator = list.iterator();
						while (iterator.hasNext())
						{
							IAEItemStack ie = (IAEItemStack) iterator.next();
							if ( !ie.isMeaninful() )
								iterator.remove();
						}

						// Clears the cached view so the next getAvailableItems rebuilds it from
						// the new list.
						lastSearch = null;

					} catch (NullPointerException e)
					{
						// A malformed transfer is skipped; its pages were already removed above.
						bytesInput = new ByteArrayOutputStream();
						dataInput = new DataOutputStream( bytesInput );
						continue;
					} catch (IOException e)
					{
						bytesInput = new ByteArrayOutputStream();
						dataInput = new DataOutputStream( bytesInput );
						continue;
					}
				}

			} catch (IOException e)
			{
				e.printStackTrace();
			}

		}
	}

	/**
	 * The first two payload bytes are instance and page, and the last byte is the end flag. The
	 * data copied keeps only the bytes in between.
	 */
	void addPacket(PacketNMEInv p)
	{
		try
		{
			ByteArrayInputStream bytes = new ByteArrayInputStream( p.data );
			DataInputStream data = new DataInputStream( bytes );
			recvedPacket rp = new recvedPacket();
			rp.intst = data.readByte();
			rp.page = data.readByte();
			rp.data = Arrays.copyOfRange( p.data, 2, p.data.length - 1 );
			rp.end = p.data[p.data.length - 1] != 0;

			termPackets.add( rp );

			checkCompleted();

		} catch (IOException e1)
		{

		}
	}

	public void readPacket(PacketNMEInv p)
	{
		addPacket( p );
	}

	/**
	 * The request carries the view setting's string form, preceded by an int length and then as a
	 * UTF string.
	 */
	public Packet250CustomPayload getRequestPacket() throws IOException
	{
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream( bytes );

		try
		{
			data.writeInt( requestItems.toString().length() );
			data.writeUTF( requestItems.toString() );
		} catch (IOException e)
		{

		}
		
		return new PacketNMEInv( bytes.toByteArray() ).getPacket();

	}

	/**
	 * Counts transfers modulo 256 so the client can keep interleaved transfers apart.
	 */
	public byte instance = 0;
	public byte page = 0;
	boolean hasUpdates = false;
	/**
	 * Items reported changed since the last delta, with duplicates removed by postChanges.
	 */
	List invChanges = new ArrayList();

	List list;

	/**
	 * Returns ready-to-send packets. A delta is sent when changes are pending; otherwise the full
	 * list is sent.
	 */
	public List getDataPacket() throws IOException
	{
		List listPackage = null;

		boolean sendingUpdates = false;

		if ( hasUpdates )
		{
			update();

			listPackage = new ArrayList();

			IMEInventoryHandler realCell = realInv instanceof IExtendedCellProvider ? ((IExtendedCellProvider) realInv).provideCell( requestItems.toString() ) : realInv.provideCell();
			if ( realCell == null )
				return new ArrayList();

			ItemList ll = (ItemList) realCell.getAvailableItems();

			for (IAEItemStack ie : (List<IAEItemStack>) invChanges)
			{
				if ( !CellInventory.isBlackListed( ie ) )
				{
					// An item missing from the cell is sent as a copy with size 0, so the client
					// learns its new amount.
					IAEItemStack o = ll.findItem( ie );
					if ( o == null )
					{
						o = ie.copy();
						o.setStackSize( 0 );
						listPackage.add( o );
					} else
					{
						Platform.sumItemToList( listPackage, o );
					}
				}
			}
			// The pending changes are cleared only after the delta has been built.
			invChanges = new ArrayList();
			sendingUpdates = true;
			hasUpdates = false;
		} else
		{
			update();
			listPackage = list;
		}

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream( bytes );

		byte page = 0;
		byte myInstance = instance++;

		try
		{
			data.writeBoolean( sendingUpdates );
			data.writeBoolean( isValid );
			int size = 0;
			if ( listPackage != null )
				size = listPackage.size();

			data.writeInt( size );
			if ( size > 0 )
			{
				NBTTagCompound c = new NBTTagCompound();
				for (int x = 0; x < listPackage.size(); x++)
				{
					NBTTagCompound itemTag = new NBTTagCompound();
					((IAEItemStack) listPackage.get( x )).writeToNBT( itemTag );
					c.func_74766_a( "#" + x, itemTag );
				}
				byte[] byteData = CompressedStreamTools.func_74798_a( c );
				data.writeInt( byteData.length );
				data.write( byteData );
			} else
			{
				data.writeInt( 0 );
			}

		} catch (IOException e)
		{

		}

		// Each packet is a 4-byte packet-type int, an instance byte, a page byte, up to 30000
		// payload bytes and an end flag. The flag is 0 on full chunks and 1 on the last chunk.
		int maxPacketSize = 30000;
		List out = new ArrayList();
		final byte[] byteData = bytes.toByteArray();
		ByteBuffer bb = ByteBuffer.wrap( byteData );

		// packet type, instance, page, payload, end flag
		byte[] newBlock = new byte[6 + maxPacketSize + 1];
		ByteBuffer.wrap( newBlock ).putInt( AppEngPacketHandlerBase.PacketTypes.PACKET_NMEIINV.ordinal() );

		final int byteDataLength = byteData.length;

		for (int offset = 0; offset < byteDataLength;)
		{
			int smallSize = byteDataLength - offset;
			// Example: 70000 payload bytes give pages 0 and 1 of 30000 each, then page 2 of 10000
			// with the end flag set. Exactly 60000 bytes also end with the flag set, because an
			// equal remainder takes the else branch.
			if ( smallSize > maxPacketSize )
			{
				smallSize = maxPacketSize;

				// bb's position moves forward with each read, so it stays in step with offset.
				bb.get( newBlock, 6, smallSize );
				newBlock[6 + maxPacketSize] = 0;
			} else
			{
				// The last chunk gets a block sized to fit. Its instance and page bytes are set
				// again just below.
				newBlock = new byte[6 + smallSize + 1];
				ByteBuffer.wrap( newBlock ).putInt( AppEngPacketHandlerBase.PacketTypes.PACKET_NMEIINV.ordinal() ).put( myInstance ).put( (byte) 0 ).put( byteData, offset, smallSize ).put( (byte) 1 );
			}

			offset += smallSize;

			newBlock[4] = myInstance;
			newBlock[5] = page++;
			// The reused block is copied so each packet keeps its own bytes.
			Packet250CustomPayload packet = new Packet250CustomPayload( "AE", Arrays.copyOf( newBlock, newBlock.length ) );
			packet.field_73287_r = false;
			out.add( packet );
		}

		return out;
	}

	/**
	 * Returns the cached view if there is one. Otherwise it builds a search result or a sorted
	 * copy of the whole list.
	 */
	public List getAvailableItems()
	{
		if ( !isValid )
			return new ArrayList();

		if ( lastSearch != null )
			return lastSearch;

		if ( Search != null && Search.length() > 0 )
			return searchItems( Search );

		List is = new ArrayList();
		if ( list != null )
			for (IAEItemStack x : (List<IAEItemStack>) list)
				is.add( x );

		lastSearch = is;
		sortSearch();
		return lastSearch;
	}

	public void resetSearch()
	{
		Search = null;
		lastSearch = null;
	}

	void sortSearch()
	{
		if ( AppEngConfiguration.SortBy == AppEngConfiguration.SortOrder.Size )
			Collections.sort( lastSearch, ItemSorters.ConfigBased_SortBySize );

		if ( AppEngConfiguration.SortBy == AppEngConfiguration.SortOrder.Name )
			Collections.sort( lastSearch, ItemSorters.ConfigBased_SortByName );

		if ( AppEngConfiguration.SortBy == AppEngConfiguration.SortOrder.ItemID )
			Collections.sort( lastSearch, ItemSorters.ConfigBased_SortByID );

		// Priority order reverses whatever order the list is in, and only for ascending direction.
		if ( AppEngConfiguration.SortBy == AppEngConfiguration.SortOrder.Priority && AppEngConfiguration.SortDirection == AppEngConfiguration.SortDir.ASC )
			Collections.reverse( lastSearch );

	}

	List lastSearch = null;
	public AppEngConfiguration.ViewItems requestItems = AppEngConfiguration.ViewItems.ALL;
	public double distanceMultiplier;
	/**
	 * -1 means the terminal is not wireless.
	 */
	public int wirelessSlot = -1;

	public ItemStack getWirelessTerminal()
	{
		if ( wirelessSlot >= 0 )
		{
			EntityPlayer ep = (EntityPlayer) targetPlayer;
			return ep.field_71071_by.func_70448_g();
		}
		return null;
	}

	/**
	 * Matches the display name case-insensitively. If that fails and tooltip search is enabled, it
	 * matches any string tooltip line. An item whose name or tooltip throws is logged and left
	 * out.
	 */
	@SideOnly(Side.CLIENT)
	public List searchItems(String searchString)
	{
		List result = new ArrayList();
		if ( list != null )
			for (IAEItemStack l : (List<IAEItemStack>) list)
				try
				{
					if ( Platform.getItemDisplayName( l ).toLowerCase().contains( searchString.toLowerCase() ) )
						result.add( l );
					else if ( AppEngConfiguration.terminalSearchToolTips )
					{
						for (Object lp : Platform.getTooltip( l ))
						{
							if ( lp instanceof String && ((String) lp).toLowerCase().contains( searchString.toLowerCase() ) )
							{
								result.add( l );
								break;
							}
						}
					}
				} catch (Exception err)
				{
					AppEng.log( "Caught exception thrown by " + l.getItem() );
				}

		lastSearch = result;
		sortSearch();

		return lastSearch;
	}

	public boolean isValid()
	{
		return isValid;
	}

	/**
	 * Marks a delta as pending. Changes already listed, by equals, are not added again.
	 */
	public void postChanges(List changes)
	{
		if ( changes == null || changes.isEmpty() )
			return;

		hasUpdates = true;

		for (Object o : changes)
			if ( !invChanges.contains( o ) )
				invChanges.add( o );
	}

	public IMEInventoryHandler provideCell()
	{
		if ( realInv != null )
			return realInv.provideCell();
		return null;
	}

	public int usePowerForAddition(int stackSize, int extra)
	{
		if ( getWirelessTerminal() != null )
		{
			// Example: distanceMultiplier 50 and a configured multiplier of 4 give 2 per item, so
			// 64 items cost 128. The cost never drops below 1 per item.
			double costPerItem = distanceMultiplier * ( AppEngConfiguration.WirelessDistanceMultiplier / 100.0 );
			if ( costPerItem < 1 )
				costPerItem = 1;

			ItemStack term = getWirelessTerminal();
			boolean isGood = AppEng.getInstance().itemMultiCharage.use( term, ( stackSize * costPerItem ), (EntityLiving) targetPlayer, false );
			updateWirelessItem( term );

			// On failed payment the client is sent a fresh state and nothing is added.
			if ( !isGood )
			{
				try
				{
					update();
					for (Packet250CustomPayload p : (List<Packet250CustomPayload>) getDataPacket())
						PacketDispatcher.sendPacketToPlayer( p, targetPlayer );
				} catch (IOException e)
				{
					e.printStackTrace();
				}
				return 0;
			}
		}

		if ( realInv != null )
			return realInv.usePowerForAddition( stackSize, extra );

		return 0;
	}

	private void updateWirelessItem(ItemStack term)
	{
		EntityPlayer ep = (EntityPlayer) targetPlayer;
		// Writes the charged terminal back into the inventory slot at index field_70461_c, so the
		// power change persists.
		ep.field_71071_by.func_70299_a( ep.field_71071_by.field_70461_c, term );
	}

}
