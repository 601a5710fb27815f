/*
 * Drives the barrel mod through two shared worlds, server built with false and client with true,
 * and one shared player. start loads the mod and registers a player for each world, and place puts
 * a barrel at a given x with a given yaw. Tests that place blocks each use their own x column, so
 * their barrels never meet. Tests that change Barrels.instance settings or the selected slot
 * restore them in finally, because that state outlives the test.
 */
package zalveza.mods.barrels;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.NetworkRegistry;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class BarrelsTest {
	static World server = new World(false), client = new World(true);
	static EntityPlayer player;
	static Item apple, stone;
	static int barrelID;

	@BeforeClass
	public static void start() throws Exception {
		Loader.load(Collections.singletonList(new File("target/classes")));
		barrelID = Barrels.barrel.field_71990_ca;
		apple = new Item(1000);
		stone = new Item(1001);
		player = new EntityPlayer(server);
		// PacketHandler looks the barrel up in the world of the player it is given, so each side
		// needs a player in its own world.
		NetworkRegistry.instance().serverPlayer = player;
		NetworkRegistry.instance().clientPlayer = new EntityPlayer(client);
	}

	static TileEntityBarrel place(World world, int x, int meta, float yaw) {
		world.func_72832_d(x, 64, 0, barrelID, meta, 3);
		player.field_70177_z = yaw;
		// func_71860_a never reads the null stack; it only takes the yaw from the player, which is
		// set just above.
		Barrels.barrel.func_71860_a(world, x, 64, 0, player, null);
		return (TileEntityBarrel) world.func_72796_p(x, 64, 0);
	}

	@Test
	public void storeTakesOneKindUpToTheTierAndGivesOutByTheStack() {
		// Capacity here is two stacks, 2 x 64 = 128 apples, which the sweep below fills exactly.
		Barrels.instance.T1BarrelMaxStorage = 2;
		try {
			TileEntityBarrel barrel = place(server, 0, 0, 0F);
			ItemStack[] inv = player.field_71071_by.field_70462_a;
			inv[0] = new ItemStack(apple, 64);
			inv[1] = new ItemStack(apple, 64);
			inv[2] = new ItemStack(apple, 64);
			inv[3] = new ItemStack(stone, 5);
			assertTrue(Barrels.barrel.func_71903_a(server, 0, 64, 0, player, 1, 0F, 0F, 0F));
			assertEquals(64, barrel.getItem().field_77994_a);
			assertNull(inv[0]);
			// a second click with the same slot soon after: every matching stack, up to 2 x 64
			Barrels.barrel.func_71903_a(server, 0, 64, 0, player, 1, 0F, 0F, 0F);
			// Slot 0 is still the stored slot, so the sweep runs. inv[1] fills the barrel to 128,
			// inv[2] stays whole because no room is left, and the stone is refused.
			assertEquals(128, barrel.getItem().field_77994_a);
			assertNull(inv[1]);
			assertEquals(64, inv[2].field_77994_a);
			assertEquals(5, inv[3].field_77994_a);
			// another kind is refused
			player.field_71071_by.field_70461_c = 3;
			// Slot 3 differs from the stored slot 0, so only that slot is offered, and the barrel,
			// which holds apples, hands the stone back untouched.
			Barrels.barrel.func_71903_a(server, 0, 64, 0, player, 1, 0F, 0F, 0F);
			assertEquals(5, inv[3].field_77994_a);
			assertEquals(apple.field_77779_bT, barrel.getItem().field_77993_c);

			// Gives 64 of the 128 back, into the now empty inv[0].
			Barrels.barrel.func_71921_a(server, 0, 64, 0, player);
			assertEquals(64, barrel.getItem().field_77994_a);
			assertEquals(64, inv[0].field_77994_a);
			// breaking drops the rest
			server.breakBlock(0, 64, 0);
			// The 64 that remain are exactly one full stack, so breaking drops a single entity.
			assertEquals(1, server.field_72996_f.size());
		} finally {
			Barrels.instance.T1BarrelMaxStorage = 64;
			player.field_71071_by.field_70461_c = 0;
		}
	}

	@Test
	public void theItemPlacesItsTierAndABrokenBarrelDropsIt() {
		List<ItemStack> tiers = new ArrayList<ItemStack>();
		Item.field_77698_e[barrelID].func_77633_a(barrelID, CreativeTabs.field_78031_c, tiers);
		assertEquals(3, tiers.size());
		ItemStack stack = tiers.get(2);
		// Used on the top face (1) of the block at y 63, the item puts the tier-2 barrel at y 64.
		assertTrue(stack.func_77973_b().func_77648_a(stack, player, server, 14, 63, 0, 1, 0F, 0F, 0F));
		TileEntityBarrel barrel = (TileEntityBarrel) server.func_72796_p(14, 64, 0);
		assertEquals(Barrels.instance.T3BarrelMaxStorage, barrel.getStackLimit());
		List<ItemStack> drops = server.harvestBlock(14, 64, 0, 0);
		assertEquals(barrelID, drops.get(0).field_77993_c);
		// Damage 2 on the dropped item is the tier, carried over from the block's metadata.
		assertEquals(2, drops.get(0).func_77960_j());
		assertNull(server.func_72796_p(14, 64, 0));
	}

	@Test
	public void automationSlotsAndFaceModes() {
		byte[] saved = Barrels.instance.interaction;
		Barrels.instance.interaction = new byte[] {1, 2, 0, 3, 1, 2};
		try {
			// yaw 90: the player looks west, so facing 1 and the east face (5) is the front (entry 4)
			TileEntityBarrel barrel = place(server, 2, 0, 90F);
			assertEquals(1, barrel.getSide());
			assertArrayEquals(new int[] {2}, barrel.func_94128_d(1));
			assertArrayEquals(new int[] {0, 1}, barrel.func_94128_d(0));
			assertArrayEquals(new int[] {0, 1, 2}, barrel.func_94128_d(2));
			assertArrayEquals(new int[0], barrel.func_94128_d(3));

			// Slot views of 4050 apples: slot 0 is a full stack of 64, and slot 1 is the rest
			// beyond it, 4050 - 64 = 3986. Slot 2 is the remainder past whole stacks, 4050 - 63 x
			// 64 = 18.
			barrel.func_70299_a(2, new ItemStack(apple, 4050));
			assertEquals(64, barrel.func_70301_a(0).field_77994_a);
			assertEquals(3986, barrel.func_70301_a(1).field_77994_a);
			assertEquals(18, barrel.func_70301_a(2).field_77994_a);
			// Only the stored kind goes in through slot 2, and nothing comes out of slot 2 toward
			// side 0.
			assertTrue(barrel.func_102007_a(2, new ItemStack(apple, 1), 1));
			assertFalse(barrel.func_102007_a(2, new ItemStack(stone, 1), 1));
			assertFalse(barrel.func_102008_b(2, new ItemStack(apple, 1), 0));
			// Taking 10 through slot 0 leaves 4040 in the barrel once a tick has run.
			assertEquals(10, barrel.func_70298_a(0, 10).field_77994_a);
			server.tickTileEntities();
			assertEquals(4040, barrel.getItem().field_77994_a);
		} finally {
			Barrels.instance.interaction = saved;
		}
	}

	@Test
	public void eachFacingGivesEveryHorizontalEntryOnce() {
		byte[] saved = Barrels.instance.interaction;
		// Entries 2 to 5 hold four different modes, so each facing passes only if it maps sides 2
		// to 5 onto four different entries.
		Barrels.instance.interaction = new byte[] {0, 0, 0, 1, 2, 3};
		try {
			TileEntityBarrel barrel = new TileEntityBarrel();
			for (byte facing = 0; facing < 4; facing++) {
				barrel.setSide(facing);
				Set<Byte> modes = new HashSet<Byte>();
				for (int side = 2; side < 6; side++)
					modes.add(barrel.getModeForSide(side));
				assertEquals("facing " + facing, 4, modes.size());
			}
			barrel.setSide((byte) 1);
			// Facing 1 makes side 5 the front, which is entry 4 and holds 2 here.
			assertEquals(2, barrel.getModeForSide(5));
		} finally {
			Barrels.instance.interaction = saved;
		}
	}

	@Test
	public void saveAndLoadKeepItemCountDamageTagAndFacing() {
		// Meta 1 with yaw 180 gives 180 x 4 / 360 + 0.5 = 2.5, floored to facing 2, which is
		// checked after loading.
		TileEntityBarrel barrel = place(server, 4, 1, 180F);
		ItemStack stack = new ItemStack(apple, 77, 3);
		stack.func_77982_d(new NBTTagCompound());
		stack.func_77978_p().func_74768_a("age", 9);
		barrel.addItem(stack);
		NBTTagCompound nbt = new NBTTagCompound();
		barrel.func_70310_b(nbt);

		TileEntityBarrel loaded = new TileEntityBarrel();
		loaded.func_70307_a(nbt);
		assertEquals(apple.field_77779_bT, loaded.getItem().field_77993_c);
		assertEquals(77, loaded.getItem().field_77994_a);
		assertEquals(3, loaded.getItem().func_77960_j());
		assertEquals(9, loaded.getItem().func_77978_p().func_74762_e("age"));
		assertEquals(2, loaded.getSide());
		assertTrue(loaded.equals(stack));

		// an item id no longer registered loads as an empty barrel, tag and all
		nbt.func_74768_a("item", 31999);
		// Loading into the same tile, which already holds apples, shows that an unknown id
		// replaces the old contents rather than keeping them.
		loaded.func_70307_a(nbt);
		assertNull(loaded.getItem());
	}

	@Test
	public void clientBarrelAsksAndTheServerAnswerSetsItemAndLabel() {
		TileEntityBarrel onServer = place(server, 6, 0, 0F);
		onServer.addItem(new ItemStack(apple, 130));
		// Placing the same block in the client world is all the client does; the 130 it shows
		// comes from the server's barrel.
		client.func_72832_d(6, 64, 0, barrelID, 0, 3);
		TileEntityBarrel onClient = (TileEntityBarrel) client.func_72796_p(6, 64, 0);
		assertEquals(130, onClient.getItem().field_77994_a);
		// 130 = 2 x 64 + 2. After 64 leave, the remaining 66 reads "64 + 2", with no count in
		// front of a single stack.
		assertEquals("2 x 64 + 2", onClient.getOverlay());

		// Only the server's block is clicked; the client tile follows without any call of its own.
		Barrels.barrel.func_71921_a(server, 6, 64, 0, player);
		assertEquals(66, onClient.getItem().field_77994_a);
		assertEquals("64 + 2", onClient.getOverlay());
	}

	@Test
	public void clientProxyRegistersTheRendererWhichDrawsTheOpenFaces() {
		assertSame(BarrelRender.instance, TileEntityRenderer.field_76963_a.field_76966_m.get(TileEntityBarrel.class));
		assertEquals(1, Loader.instance().getRegistered().get("barrels").get("renderer").size());
		client.func_72832_d(8, 64, 0, barrelID, 0, 3);
		// Block 1 at z - 1, beside the barrel, closes the first of the four face flags, and the
		// other three stay open.
		client.func_72832_d(8, 64, -1, 1, 0, 3);
		TileEntityBarrel barrel = (TileEntityBarrel) client.func_72796_p(8, 64, 0);
		barrel.setItem(new ItemStack(apple, 5));
		client.tickTileEntities();
		assertArrayEquals(new boolean[] {false, true, true, true}, barrel.render);
	}

	@Test
	public void aChangedCopyIsFoldedInBeforeTheNextSlotIsRead() {
		TileEntityBarrel barrel = place(server, 10, 0, 0F);
		barrel.func_70299_a(2, new ItemStack(apple, 100));
		// a pipe takes one item from the copy of slot 0; slot 1 then reads from 99
		barrel.func_70301_a(0).field_77994_a--;
		// Slot 0 handed out a copy, and its lowered count is folded in when slot 1 is read. 100
		// becomes 99, and slot 1 shows 99 - 64 = 35.
		assertEquals(35, barrel.func_70301_a(1).field_77994_a);
		assertEquals(99, barrel.getItem().field_77994_a);
		// a pipe takes all from the copy of slot 0 of a barrel holding 10: the barrel is empty
		barrel = place(server, 12, 0, 0F);
		barrel.func_70299_a(2, new ItemStack(apple, 10));
		barrel.func_70301_a(0).field_77994_a = 0;
		// A count of 0 in the copy empties the barrel, so slot 0 then reads null.
		assertNull(barrel.func_70301_a(0));
		assertNull(barrel.getItem());
		// emptying a slot of the empty barrel leaves it empty
		barrel.func_70299_a(1, null);
		assertNull(barrel.getItem());
	}
}
