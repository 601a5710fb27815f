package zalveza.mods.barrels;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.network.INetworkManager;
import net.minecraft.network.packet.Packet250CustomPayload;
import net.minecraft.tileentity.TileEntity;

/**
 * Packets on one channel. A request (0, x, y, z) goes from a client to the server, which answers
 * with an item packet (1, x, y, z, item id or -1, count, damage) to the clients of that dimension.
 */
public class PacketHandler implements IPacketHandler {
	public static final String CHANNEL = "Barrels";
	public static PacketHandler instance = new PacketHandler();
	
	public void sendServerRequestForItem(int x, int y, int z) {
		PacketDispatcher.sendPacketToServer(packet(0, x, y, z, null));
	}
	
	public void sendClientsItem(ItemStack item, int x, int y, int z, int dimension) {
		PacketDispatcher.sendPacketToAllInDimension(packet(1, x, y, z, item), dimension);
	}
	
	/**
	 * Layout: a byte for the kind, then x, y, z as ints. Kind 1 adds three ints: item id, count
	 * and damage.
	 */
	private Packet250CustomPayload packet(int kind, int x, int y, int z, ItemStack item) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		try {
			out.writeByte(kind);
			out.writeInt(x);
			out.writeInt(y);
			out.writeInt(z);
			if (kind == 1) {
				// An empty barrel is sent as id -1, with count and damage 0.
				out.writeInt(item == null ? -1 : item.field_77993_c);
				out.writeInt(item == null ? 0 : item.field_77994_a);
				out.writeInt(item == null ? 0 : item.func_77960_j());
			}
		} catch (IOException e) {
			// A byte array stream does not throw on write, so this is only rethrown unchecked.
			throw new RuntimeException(e);
		}
		return new Packet250CustomPayload(CHANNEL, bytes.toByteArray());
	}
	
	public void onPacketData(INetworkManager manager, Packet250CustomPayload packet, Player player) {
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(packet.data));
		try {
			// The byte is read signed, which is enough for kinds 0 and 1.
			int kind = in.readByte();
			int x = in.readInt(), y = in.readInt(), z = in.readInt();
			// The player is the sender on the server and the client's own player on a client, so
			// its world is the one the barrel is in.
			TileEntity tile = ((EntityPlayer) player).field_70170_p.func_72796_p(x, y, z);
			// The packet is ignored when the block at these coordinates is not a barrel.
			if (!(tile instanceof TileEntityBarrel))
				return;
			TileEntityBarrel barrel = (TileEntityBarrel) tile;
			if (kind == 0) {
				// The answer goes to every player in the barrel's dimension, not only to the one
				// who asked.
				sendClientsItem(barrel.getItem(), x, y, z, barrel.field_70331_k.field_73011_w.field_76574_g);
			} else if (!(player instanceof EntityPlayerMP)) {
				// The fields are read in the order packet() writes them.
				int id = in.readInt(), size = in.readInt(), damage = in.readInt();
				// An id of -1 clears the client's barrel.
				barrel.setItem(id == -1 ? null : new ItemStack(id, size, damage));
				barrel.inventoryChanged();
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
