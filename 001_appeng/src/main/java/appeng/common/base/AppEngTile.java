/*
 * Base tile for the mod's blocks: it handles delayed initialisation, redstone edge tracking, owner
 * saving, facing conversion and syncing tile state to clients. func_70312_q or onChunkLoad hands
 * the tile to a side tick handler, which later calls init; init sets isLoaded, and terminate
 * clears it when the chunk unloads, the tile is invalidated or the block is broken. While isLoaded
 * is true, func_70316_g polls redstone, pushes state to players whose AppEngContainer shows this
 * tile, and flushes the sendUpdate flag that markForUpdate raises, throttled by tickUpdateCount.
 * getUpdatePacket and onDataPacket form a matched pair: one writes a tagged NBT payload on the
 * server and the other reads it back on the client.
 */
package appeng.common.base;

import appeng.api.WorldCoord;
import appeng.api.events.GridTileLoadEvent;
import appeng.api.me.tiles.IConfigureableTile;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.common.IInventoryNotifyable;
import appeng.common.grid.MEGridEvents;
import appeng.common.network.IAppEngNetworkTile;
import appeng.common.network.packets.PacketActionTile;
import appeng.gui.AppEngContainer;
import appeng.gui.AppEngGui;
import appeng.interfaces.IBulkNetworkTile;
import appeng.interfaces.InvOperation;
import appeng.me.tile.IInternalInventory;
import appeng.me.tile.TileCable;
import appeng.me.tile.TileChest;
import appeng.me.tile.TileColorlessCable;
import appeng.me.tile.TileCondenser;
import appeng.me.tile.TileController;
import appeng.me.tile.TileCraftingMonitor;
import appeng.me.tile.TileCraftingTerminal;
import appeng.me.tile.TileDarkCable;
import appeng.me.tile.TileDrive;
import appeng.me.tile.TileIOPort;
import appeng.me.tile.TileInputCable;
import appeng.me.tile.TileInterface;
import appeng.me.tile.TileLevelEmitter;
import appeng.me.tile.TileOutputCable;
import appeng.me.tile.TilePartitioner;
import appeng.me.tile.TilePatternEncoder;
import appeng.me.tile.TileStorageBus;
import appeng.me.tile.TileStorageMonitor;
import appeng.me.tile.TileTerminal;
import appeng.me.tile.TileTransitionPlane;
import appeng.tech1.tile.TileGrinder;
import appeng.tech1.tile.TilePhantom;
import appeng.util.Platform;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.ForgeDirection;
import net.minecraftforge.common.MinecraftForge;

import powercrystals.minefactoryreloaded.api.rednet.IConnectableRedNet;
import powercrystals.minefactoryreloaded.api.rednet.RedNetConnectionType;

/**
 * Subclasses supply getBlockTextureFromSide and opt into behaviour by overriding
 * requiresTickingUpdates, requiresRedstoneUpdates and the empty hooks; which of
 * IConfigureableTile, IAppEngNetworkTile, IBulkNetworkTile and IGridTileEntity they implement
 * decides which sync and grid paths run.
 */
public abstract class AppEngTile extends TileEntity implements
		IConnectableRedNet, IInventoryNotifyable {
	/**
	 * While false, func_70316_g does nothing, and func_70312_q and onChunkLoad queue init again.
	 */
	protected boolean isLoaded = false;
	/**
	 * Ticks since the last redstone check; updateRSState resets it, so after a reset the forced
	 * poll in func_70316_g fires on the 602nd tick (the values 0 to 600 fail the post-increment
	 * test).
	 */
	private short redstoneUpdateLimit = 0;
	private boolean hasRedstone = false;
	/**
	 * Saved under the "owner" NBT key and empty until setOwner or a read fills it.
	 */
	private String Owner = "";
	/**
	 * Cleared in init and func_70313_j so a reused tile fetches the chunk again.
	 */
	private Chunk cachedChunk = null;
	/**
	 * Set while the base constructor runs, where instanceof already sees the concrete class; it
	 * goes into every update packet and onDataPacket rejects packets carrying any other value.
	 * Example: a TileDrive gets 64 + 6 = 70, and a tile with neither interface gets 63.
	 */
	private final int idx = 64 + getTileIndex();

	/**
	 * Looks the chunk up from the tile's x and z once and reuses it until the cache is cleared.
	 */
	private Chunk getChunk() {
		if (cachedChunk == null)
			this.cachedChunk = this.field_70331_k.func_72938_d(
					this.field_70329_l, this.field_70327_n);
		return this.cachedChunk;
	}

	/**
	 * Skips the chunk call when the tile has no world yet or the chunk lookup returns null.
	 */
	public void func_70296_d() {
		if (this.field_70331_k != null) {
			Chunk c = this.getChunk();
			if (c != null)
				c.func_76630_e();
		}
	}

	public World getWorld() {
		return field_70331_k;
	}

	/**
	 * The first matching check wins; a new class implementing IConfigureableTile or
	 * IAppEngNetworkTile must be listed here, or building it throws.
	 */
	private int getTileIndex() {
		if (this instanceof IConfigureableTile || this instanceof IAppEngNetworkTile) {

			if (this instanceof TileCable)
				return 0;

			if (this instanceof TileColorlessCable)
				return 1;

			if (this instanceof TileChest)
				return 2;

			if (this instanceof TileCraftingMonitor)
				return 3;

			if (this instanceof TileCraftingTerminal)
				return 4;

			if (this instanceof TileDarkCable)
				return 5;

			if (this instanceof TileDrive)
				return 6;

			if (this instanceof TileInputCable)
				return 7;

			if (this instanceof TileLevelEmitter)
				return 8;

			if (this instanceof TileOutputCable)
				return 9;

			if (this instanceof TilePatternEncoder)
				return 10;

			if (this instanceof TilePartitioner)
				return 11;

			if (this instanceof TileStorageBus)
				return 12;

			if (this instanceof TileTerminal)
				return 13;

			if (this instanceof TileTransitionPlane)
				return 14;

			if (this instanceof TileInterface)
				return 15;

			if (this instanceof TileController)
				return 16;

			if (this instanceof TileStorageMonitor)
				return 17;

			if (this instanceof TileIOPort)
				return 18;

			if (this instanceof TileGrinder)
				return 19;

			if (this instanceof TilePatternEncoder)
				return 20;

			if (this instanceof TilePhantom)
				return 21;
			
			if (this instanceof TileCondenser)
				return 22;

			throw new RuntimeException("INVALID INDEX");

		}

		return -1;
	}

	/**
	 * Inverse of getAERotationFromDirection: 0 to 3 are the horizontal faces and 4 and 5 are up
	 * and down; any other byte gives UNKNOWN.
	 */
	public ForgeDirection getDirectionFromAERotation(byte rotation) {
		switch (rotation) {

		case 0:
			return ForgeDirection.SOUTH;
		case 1:
			return ForgeDirection.WEST;
		case 2:
			return ForgeDirection.NORTH;
		case 3:
			return ForgeDirection.EAST;
		case 4:
			return ForgeDirection.UP;
		case 5:
			return ForgeDirection.DOWN;
		default:
			return ForgeDirection.UNKNOWN;
		}
	}

	/**
	 * Any direction outside the six listed, such as UNKNOWN, maps to -1.
	 */
	public byte getAERotationFromDirection(ForgeDirection rotation) {
		switch (rotation) {

		case SOUTH:
			return 0;
		case WEST:
			return 1;
		case NORTH:
			return 2;
		case EAST:
			return 3;
		case UP:
			return 4;
		case DOWN:
			return 5;
		default:
			return -1;
		}
	}

	/**
	 * With upAndDown set, field_70125_A beyond 65 in either direction picks 4 or 5; otherwise
	 * field_70177_z is cut into quarter turns. Example: 0 gives floor(2.5) = 2 (NORTH), 90 gives
	 * floor(3.5) = 3 (EAST) and -90 gives floor(1.5) = 1 (WEST); the & 3 wraps 360 from 6 back to
	 * 2.
	 */
	public byte getAERotationFromLivingEntity(EntityLiving entity,
			boolean upAndDown) {
		if (entity.field_70125_A > 65.0F && upAndDown)
			return 4;
		if (entity.field_70125_A < -65.0F && upAndDown)
			return 5;

		return (byte) (MathHelper.func_76128_c(entity.field_70177_z * 4.0F
				/ 360.0F + 2.5D) & 3);
	}

	public ForgeDirection getOrientationFromLivingEntity(EntityLiving ent,
			boolean upAndDown) {
		return getDirectionFromAERotation(getAERotationFromLivingEntity(ent,
				upAndDown));
	}

	/**
	 * Final, so subclasses switch ticking only through requiresTickingUpdates.
	 */
	final public boolean canUpdate() {
		return requiresTickingUpdates();
	}

	/**
	 * When the client tick handler is null on the client, the server handler is tried instead;
	 * init itself ignores repeat calls.
	 */
	public void func_70312_q() {
		super.func_70312_q();

		if (!isLoaded) {
			if (Platform.isClient() && AppEng.getInstance().AEGenericTick_client != null)
				AppEng.getInstance().AEGenericTick_client.TriggerInit(this);
			else if (AppEng.getInstance().AEGenericTick_server != null)
				AppEng.getInstance().AEGenericTick_server.TriggerInit(this);
		}
	}

	public boolean requiresTickingUpdates() {
		return true;
	}

	/**
	 * Subclasses may override this; updateRSState compares against it to decide whether an edge
	 * happened.
	 */
	protected boolean getRedstoneState() {
		return hasRedstone;
	}

	public void pulseRedStone() {
	}

	/**
	 * Passes the block id at this tile's own position to the neighbour notification.
	 */
	public void notifyNeightbors() {
		field_70331_k.func_72898_h(field_70329_l, field_70330_m, field_70327_n,
				field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n));
	}

	/**
	 * Any exception is swallowed, so a failing super write leaves the owner key unwritten.
	 */
	public void func_70310_b(NBTTagCompound tag) {
		try {
			super.func_70310_b(tag);
			tag.func_74778_a("owner", Owner);
		} catch (Exception err) {
		}
	}

	/**
	 * If the super read throws, Owner keeps its old value.
	 */
	public void func_70307_a(NBTTagCompound tag) {
		try {
			super.func_70307_a(tag);
			Owner = tag.func_74779_i("owner");
		} catch (Exception err) {
		}
	}

	/**
	 * True when any of the six adjacent positions reports power toward this tile on the given side
	 * ordinal.
	 */
	private boolean isIndirectlyPowered(World world, int x, int y, int z) {
		return world.func_94574_k(x, y - 1, z, ForgeDirection.DOWN.ordinal())
				|| world.func_94574_k(x, y + 1, z, ForgeDirection.UP.ordinal())
				|| world.func_94574_k(x, y, z - 1, ForgeDirection.NORTH.ordinal())
				|| world.func_94574_k(x, y, z + 1, ForgeDirection.SOUTH.ordinal())
				|| world.func_94574_k(x + 1, y, z, ForgeDirection.EAST.ordinal())
				|| world.func_94574_k(x - 1, y, z, ForgeDirection.WEST.ordinal());
	}

	/**
	 * Tiles not from this mod, or empty positions, are ignored.
	 */
	public void clientNotifyBlockOfNeighborChange(int x, int y, int z) {
		TileEntity te = field_70331_k.func_72796_p(x, y, z);
		if (te != null && te instanceof AppEngTile)
			((AppEngTile) te).updateClientTile();
	}

	public void updateClientTile() {
	}

	public boolean requiresRedstoneUpdates() {
		return false;
	}

	/**
	 * On the client, the six neighbouring tiles refresh first; then, on either side, redstone is
	 * re-read only for tiles that asked for redstone updates.
	 */
	public void onNeighborBlockChange() {
		if (Platform.isClient()) {
			clientNotifyBlockOfNeighborChange(field_70329_l - 1, field_70330_m,
					field_70327_n);
			clientNotifyBlockOfNeighborChange(field_70329_l + 1, field_70330_m,
					field_70327_n);

			clientNotifyBlockOfNeighborChange(field_70329_l, field_70330_m - 1,
					field_70327_n);
			clientNotifyBlockOfNeighborChange(field_70329_l, field_70330_m + 1,
					field_70327_n);

			clientNotifyBlockOfNeighborChange(field_70329_l, field_70330_m,
					field_70327_n - 1);
			clientNotifyBlockOfNeighborChange(field_70329_l, field_70330_m,
					field_70327_n + 1);
		}

		if (requiresRedstoneUpdates()) {
			updateRSState(isIndirectlyPowered(field_70331_k, field_70329_l,
					field_70330_m, field_70327_n));
		}
	}

	/**
	 * Stores the new level and restarts the poll counter. On a change, hadRedStone is flipped to
	 * the new level, so pulseRedStone runs only on an off-to-on edge, while onUpdateRedstone runs
	 * on both edges.
	 */
	private void updateRSState(boolean indirectlyPowered) {
		boolean hadRedStone = hasRedstone;

		hasRedstone = indirectlyPowered;
		redstoneUpdateLimit = 0;

		if (hadRedStone != getRedstoneState()) {
			hadRedStone = !hadRedStone;

			if (hadRedStone)
				pulseRedStone();

			onUpdateRedstone();
		}
	}

	public void onUpdateRedstone() {
	}

	public WorldCoord getLocation() {
		return new WorldCoord(field_70329_l, field_70330_m, field_70327_n);
	}

	/**
	 * True from init, when the IC2 proxy exists, until terminate.
	 */
	public boolean isAddedToEnergyNet() {
		return onIC2ENet;
	}

	/**
	 * The isLoaded check keeps terminate from running twice when invalidation or breakBlock
	 * already ran it.
	 */
	public void onChunkUnload() {
		super.onChunkUnload();
		if (isLoaded)
			terminate();
	}

	/**
	 * Unlike func_70312_q, this path calls the tick handlers without null checks.
	 */
	public void onChunkLoad() {
		if (!isLoaded) {
			if (Platform.isClient()) {
				AppEng.getInstance().AEGenericTick_client.TriggerInit(this);
			} else {
				AppEng.getInstance().AEGenericTick_server.TriggerInit(this);
			}
		}
	}

	WorldCoord loc;
	/**
	 * Records IC2 registration so terminate removes the tile only once and only if it was added.
	 */
	boolean onIC2ENet;

	/**
	 * Returns early if already loaded or if the world now holds a different tile at these
	 * coordinates. The flags are set before any registration so re-entrant calls return at once,
	 * and onNeighborBlockChange runs last to capture the starting redstone state.
	 */
	public void init() {
		if (isLoaded)
			return;

		if (field_70331_k.func_72796_p(field_70329_l, field_70330_m,
				field_70327_n) != this)
			return;

		isValidFlag = true;
		isLoaded = true;

		cachedChunk = null;

		if (AppEng.getInstance().IC2Proxy != null) {// ic2
			AppEng.getInstance().IC2Proxy.addToEnergyNet(this);
			onIC2ENet = true;
		}

		if (this instanceof IGridTileEntity) {
			MinecraftForge.EVENT_BUS
					.post(new GridTileLoadEvent((IGridTileEntity) this, field_70331_k,
							getLocation()));
		}

		onNeighborBlockChange();
		field_70331_k.func_72969_x(field_70329_l, field_70330_m, field_70327_n);
	}

	/**
	 * Subclasses overriding this should call it so isLoaded and the IC2 registration are cleared.
	 */
	protected void terminate() {
		isLoaded = false;
		if (onIC2ENet && AppEng.getInstance().IC2Proxy != null) {// ic2
			AppEng.getInstance().IC2Proxy.removeFromEnergyNet(this);
			onIC2ENet = false;
		}
	}

	/**
	 * sendUpdate marks a pending client sync, and tickUpdateCount counts the ticks still to wait
	 * before the next one may go out.
	 */
	boolean sendUpdate = false;
	byte tickUpdateCount = 0;

	public void updateTileEntity() {
	}

	boolean updateContainers = false;

	/**
	 * Ticking tiles act on the flag in func_70316_g; tiles that don't tick also schedule a block
	 * update one tick ahead.
	 */
	public void triggerContainerUpdate() {
		updateContainers = true;
		if (!requiresTickingUpdates())
			scheduleBlockUpdate(1);
	}

	public void afterContainerUpdate() {
	}

	/**
	 * Order per tick: bail out if unloaded or if func_70320_p holds, then poll redstone, push
	 * container updates, flush throttled syncs, and run the subclass hook last.
	 */
	public final void func_70316_g() {
		super.func_70316_g();
		if (!isLoaded)
			return;
		if (func_70320_p())
			return;

		// Polls only tiles that asked for redstone updates, catching changes that no neighbour
		// event reported.
		if (requiresRedstoneUpdates() && redstoneUpdateLimit++ > 600) {
			updateRSState(isIndirectlyPowered(field_70331_k, field_70329_l,
					field_70330_m, field_70327_n));
		}

		// update containers...
		if (updateContainers) {
			// Cleared first, so a trigger raised during the push below waits for the next tick;
			// afterContainerUpdate runs even when there is no server.
			updateContainers = false;
			MinecraftServer server = FMLCommonHandler.instance()
					.getMinecraftServerInstance();
			if (server != null) {
				List PlayerList = server.func_71203_ab().field_72404_b;
				if (PlayerList != null) {
					for (int o = 0; o < PlayerList.size(); o++) {
						EntityPlayerMP p = (EntityPlayerMP) PlayerList.get(o);
						// Matches players by dimension id and by an AppEngContainer whose tile is
						// this instance.
						if (p.field_71093_bK == field_70331_k.field_73011_w.field_76574_g
								&& p.field_71070_bA != null
								&& p.field_71070_bA instanceof AppEngContainer) {
							TileEntity tc = ((AppEngContainer) p.field_71070_bA)
									.getTile();
							if (tc != null && tc == this) {
								// Configurable tiles always send their packet; network tiles send
								// only when their sync style includes GUI, so a tile with both
								// interfaces may send twice.
								if (tc instanceof IConfigureableTile) {
									Packet pack = ((AppEngTile) tc)
											.getUpdatePacket();
									if (pack != null)
										PacketDispatcher.sendPacketToPlayer(
												pack, (Player) p);
								}

								if (tc instanceof IAppEngNetworkTile) {
									if (((IAppEngNetworkTile) tc)
											.syncStyle(IAppEngNetworkTile.SyncTime.GUI)) {
										Packet pack = ((AppEngTile) tc)
												.getUpdatePacket();
										if (pack != null)
											PacketDispatcher.sendPacketToPlayer(
													pack, (Player) p);
									}
								}

								((AppEngContainer) p.field_71070_bA)
										.triggerUpdate();
							}
						}
					}
				}
			}
			afterContainerUpdate();
		}

		// filter block updates
		if (tickUpdateCount > 0) {
			tickUpdateCount--;
		} else {
			if (sendUpdate) {
				sendUpdate = false;

				// With no packet, the fallback is func_72845_h on this position instead of a
				// broadcast.
				Packet p = func_70319_e();
				if (p != null) {
					AppEng.getInstance().SideProxy.sendToAllNearExcept(null,
							field_70329_l, field_70330_m, field_70327_n, 512.0, field_70331_k, p);
				} else
					field_70331_k.func_72845_h(field_70329_l, field_70330_m,
							field_70327_n);

				tickUpdateCount += AppEngConfiguration.blockUpdateMinTickRate;
			}
		}

		updateTileEntity();
	}

	/**
	 * Uses the block id currently at this position, and does nothing before the tile has a world.
	 */
	public void scheduleBlockUpdate(int delay) {
		if (field_70331_k != null) {
			field_70331_k
					.func_72836_a(
							field_70329_l,
							field_70330_m,
							field_70327_n,
							field_70331_k.func_72798_a(field_70329_l, field_70330_m, field_70327_n),
							delay);
		}
	}

	/**
	 * The client redraws only when some face can show; on the server, ticking tiles defer to the
	 * throttled flush, and the others send at once through the same packet-or-fallback path.
	 */
	public void markForUpdate() {
		if (Platform.isClient()) {
			if (hasVisibleFace())
				field_70331_k.func_72845_h(field_70329_l, field_70330_m,
						field_70327_n);
		} else {
			if (this.requiresTickingUpdates()) {
				sendUpdate = true;
			} else {
				Packet p = func_70319_e();
				if (p != null) {
					AppEng.getInstance().SideProxy.sendToAllNearExcept(null,
							field_70329_l, field_70330_m, field_70327_n, 512.0, field_70331_k, p);
				} else
					field_70331_k.func_72845_h(field_70329_l, field_70330_m,
							field_70327_n);
			}
		}
	}

	@SideOnly(Side.CLIENT)
	/*
	 * Additional Rendering Options...
	 */
	public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z,
			Block block, int modelId, RenderBlocks renderer) {
		return defaultRenderWorldBlock(world, x, y, z, block, modelId, renderer);
	}

	/**
	 * Calls func_71905_a with the unit cube 0 to 1 on every axis before func_83018_a, so the
	 * standard render starts from a whole-block shape.
	 */
	@SideOnly(Side.CLIENT)
	static public boolean defaultRenderWorldBlock(IBlockAccess world, int x,
			int y, int z, Block block, int modelId, RenderBlocks renderer) {
		block.func_71905_a(0.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f);
		renderer.func_83018_a(block);
		return renderer.func_78570_q(block, x, y, z);
	}

	/**
	 * Drops the chunk cache and tears down only if init had run.
	 */
	public void func_70313_j() {
		super.func_70313_j();
		cachedChunk = null;
		if (isLoaded)
			terminate();
	}

	/**
	 * Closing containers follows teardown, so open screens on a broken block are shut.
	 */
	void breakBlock(World w, int x, int y, int z) {
		if (isLoaded) {
			terminate();
			Platform.closeContainers(this);
		}
	}

	public boolean getDrops(World w, int x, int y, int z, List drops) {
		return false;
	}

	public void placedBy(EntityLiving entity) {
	}

	abstract public Icon getBlockTextureFromSide(ForgeDirection side);

	/**
	 * Turns a numeric side into a ForgeDirection and defers to the abstract overload.
	 */
	public final Icon getBlockTextureFromSide(int side) {
		return getBlockTextureFromSide(ForgeDirection.getOrientation(side));
	}

	/**
	 * Asks the block, through func_71877_c, about each neighbour in turn: y-1 and y+1 with sides 0
	 * and 1, z-1 and z+1 with sides 2 and 3, x-1 and x+1 with sides 4 and 5.
	 */
	public boolean hasVisibleFace() {
		Block blk = this.func_70311_o();

		return blk.func_71877_c(field_70331_k, field_70329_l, field_70330_m - 1,
				field_70327_n, 0)
				|| blk.func_71877_c(field_70331_k, field_70329_l,
						field_70330_m + 1, field_70327_n, 1)
				|| blk.func_71877_c(field_70331_k, field_70329_l, field_70330_m,
						field_70327_n - 1, 2)
				|| blk.func_71877_c(field_70331_k, field_70329_l, field_70330_m,
						field_70327_n + 1, 3)
				|| blk.func_71877_c(field_70331_k, field_70329_l - 1,
						field_70330_m, field_70327_n, 4)
				|| blk.func_71877_c(field_70331_k, field_70329_l + 1,
						field_70330_m, field_70327_n, 5);
	}

	/**
	 * Reads in the same order that getUpdatePacket writes: the "B" byte stream for network tiles,
	 * then one string per configuration name, and finally refreshes an open AppEngGui. A
	 * ClassCastException or NullPointerException stops processing quietly, so part of a packet may
	 * already have been applied.
	 */
	public void onDataPacket(INetworkManager net,
			Packet132TileEntityData pkt) {
		try {
			if (pkt.field_73330_d == idx) {
				NBTTagCompound data = pkt.field_73331_e;

				if (this instanceof IAppEngNetworkTile) {
					DataInputStream stream = new DataInputStream(
							new ByteArrayInputStream(
									pkt.field_73331_e
											.func_74770_j("B")));
					((IAppEngNetworkTile) this).handleTilePacket(stream);
				}

				if (this instanceof IConfigureableTile) {
					List conf = ((IConfigureableTile) this).getConfigurations();
					for (String name : (List<String>) conf) {
						((IConfigureableTile) this).setConfiguration(name,
								data.func_74779_i(name));
					}
				}

				if ((Object)Minecraft.func_71410_x().field_71462_r instanceof AppEngGui) {
					((AppEngGui)(Object)Minecraft.func_71410_x().field_71462_r).networkedUpdate();
				}
			}
		} catch (ClassCastException ex) {
		} catch (NullPointerException ex) {
		}
	}

	/**
	 * Bulk tiles first run bulkUpdate with the shared tick instance; only network tiles that sync
	 * in WORLD style return a packet, and a null makes callers fall back to func_72845_h.
	 */
	@Override
	public Packet func_70319_e() {
		if (this instanceof IBulkNetworkTile) {
			((IBulkNetworkTile) this).bulkUpdate(MEGridEvents.tickInstance, null);
		}

		if (this instanceof IAppEngNetworkTile) {
			if (((IAppEngNetworkTile) this).syncStyle(IAppEngNetworkTile.SyncTime.WORLD)) {
				return getUpdatePacket();
			}
		}
		return null;
	}

	/**
	 * Builds a payload only on the server: a "B" byte array from configureTilePacket, plus each
	 * configuration value keyed by its name, tagged with idx so onDataPacket on the matching tile
	 * accepts it.
	 */
	public Packet getUpdatePacket() {
		if ((this instanceof IConfigureableTile)
				|| (this instanceof IAppEngNetworkTile)) {
			if (!Platform.isServer())
				return null;

			NBTTagCompound c = new NBTTagCompound();

			if (this instanceof IAppEngNetworkTile) {
				ByteArrayOutputStream bytes = new ByteArrayOutputStream();
				DataOutputStream data = new DataOutputStream(bytes);
				((IAppEngNetworkTile) this).configureTilePacket(data);
				c.func_74773_a("B", bytes.toByteArray());
			}

			if (this instanceof IConfigureableTile) {
				List conf = ((IConfigureableTile) this).getConfigurations();
				for (String x : (List<String>) conf) {
					c.func_74778_a(x,
							((IConfigureableTile) this).getConfiguration(x));
				}
			}

			return new Packet132TileEntityData(field_70329_l,
					field_70330_m, field_70327_n, idx, c);
		}
		return null;
	}

	/**
	 * Defaults describe a full, opaque block with no light and no redstone output;
	 * isBlockNormalCube also picks the RedNet connection kind.
	 */
	public boolean isBlockNormalCube() {
		return true;
	}

	public void setOrientationBySide(EntityPlayer player, int side, float hitX,
			float hitY, float hitZ) {
	}

	public int getLightOpacity() {
		return 255;
	}

	public int getLightValue() {
		return 0;
	}

	public int isProvidingWeakPower(int s) {
		return 0;
	}

	public int isProvidingStrongPower(int s) {
		return 0;
	}

	/**
	 * Action ids carried by sendAction and read by actionHandler overrides.
	 */
	static public final int ACTION_SET_PRIORITY = 1;
	static public final int ACTION_SET_LIMIT = 2;

	/**
	 * Only the client sends; any failure while building or sending the packet is swallowed.
	 */
	public void sendAction(int action, ByteArrayOutputStream msg) {
		if (Platform.isClient()) {
			try {
				PacketDispatcher.sendPacketToServer(new PacketActionTile(
						field_70329_l, field_70330_m, field_70327_n, action, msg)
						.getPacket());
			} catch (Exception e) {
			}
		}
	}

	public void actionHandler(EntityPlayerMP pmp, int action,
			DataInputStream stream) {
	}

	public boolean canConnectRedstone(int side) {
		return false;
	}

	public void InvChanged(IInternalInventory inv, int slot,
			InvOperation Operation) {
	}

	/**
	 * Set by init and cleared by markInvalid; isValid also turns false once field_70328_o is set.
	 */
	private boolean isValidFlag = true;

	public boolean isValid() {
		return isValidFlag && !field_70328_o;
	}

	public void markInvalid() {
		isValidFlag = false;
	}

	public void setOwner(String entityName) {
		Owner = entityName;
	}

	/**
	 * Rejects a player when the world holds another tile here, or when func_70092_e to the block
	 * centre exceeds 32.0.
	 */
	public boolean func_70300_a(EntityPlayer p) {
		if (this.field_70331_k.func_72796_p(field_70329_l, field_70330_m,
				field_70327_n) != this)
			return false;

		return p.func_70092_e((double) this.field_70329_l + 0.5D,
				(double) this.field_70330_m + 0.5D,
				(double) this.field_70327_n + 0.5D) > 32.0D ? false : true;
	}

	/**
	 * Only tiles that want redstone updates connect to RedNet: as a cable when they are normal
	 * cubes, as a plate otherwise.
	 */
	@Override
	public RedNetConnectionType getConnectionType(World world, int x, int y, int z,
			ForgeDirection side) {
		return requiresRedstoneUpdates() ? (isBlockNormalCube() ? RedNetConnectionType.CableSingle
				: RedNetConnectionType.PlateSingle)
				: RedNetConnectionType.None;
	}

	@Override
	public int[] getOutputValues(World world, int x, int y, int z,
			ForgeDirection side) {
		return null;
	}

	@Override
	public int getOutputValue(World world, int x, int y, int z,
			ForgeDirection side, int subnet) {
		return 0;
	}

	@Override
	public void onInputsChanged(World world, int x, int y, int z,
			ForgeDirection side, int[] inputValues) {
	}

	/**
	 * Any nonzero input counts as powered and goes through updateRSState, so RedNet edges fire the
	 * same hooks as world redstone and restart the poll counter.
	 */
	public void onInputChanged(World world, int x, int y, int z,
			ForgeDirection side, int inputValue) {
		updateRSState(inputValue != 0);
	}

	public void openGui(EntityPlayer p) {
	}
}
