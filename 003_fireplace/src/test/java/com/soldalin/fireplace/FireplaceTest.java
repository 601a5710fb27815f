/*
 * Loads the fireplace mod from target/classes into a test host with joined server and client
 * worlds. It checks registration, the material handshake between client and server tiles, chimney
 * smoke, saving, the grill's GUI and cooking, and the renderers. start() adds a second handler on
 * the FireplaceMod channel that counts type 0 packets in requests. server and client are shared by
 * all tests, so each test places its blocks at its own coordinates.
 */
package com.soldalin.fireplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.common.registry.GameRegistry;
import unnamed.ModLoader;
import unnamed.aab;
import unnamed.apa;
import unnamed.bgf;
import unnamed.bs;
import unnamed.cg;
import unnamed.dk;
import unnamed.lx;
import unnamed.ly;
import unnamed.sq;
import unnamed.ul;
import unnamed.wk;
import unnamed.wm;

public class FireplaceTest {
	static aab server = new aab(false), client = new aab(true);
	static int requests;

	@BeforeClass
	public static void start() throws Exception {
		Loader.load(Collections.singletonList(new File("target/classes")));
		ModLoader.getMinecraftInstance().joinWorlds(server, client);
		// counts the material requests that reach the server
		NetworkRegistry.instance().registerChannel(new IPacketHandler() {
			public void onPacketData(cg manager, dk packet, Player player) {
				// The first byte is the packet type, read as in PacketHandlerFireplace; 0 is a
				// client's material request.
				if (packet.c[0] == 0) requests++;
			}
		}, "FireplaceMod", false);
	}

	static void tick(aab world, int times) {
		for (int i = 0; i < times; i++) world.tickTileEntities();
	}

	@Test
	public void loadingRegistersTilesBlocksRenderersAndChannel() {
		assertTrue(Loader.isModLoaded("FireplaceMod"));
		assertTrue(Loader.instance().getProblems().isEmpty());
		Map<String, List<String>> registered = Loader.instance().getRegistered().get("FireplaceMod");
		// Six tile classes but seven blocks, because the fireplace and the lit fireplace share one
		// tile class.
		assertEquals(6, registered.get("tile entity").size());
		assertEquals(TileEntityGrill.class, GameRegistry.tileEntities.get("TileEntityGrill"));
		assertEquals(7, registered.get("block").size());
		assertEquals(Arrays.asList("FireplaceMod (client) -> PacketHandlerFireplace", "FireplaceMod (server) -> PacketHandlerFireplace"),
				registered.get("packet channel"));
		assertEquals(3, registered.get("renderer").size());
		apa[] blocks = { FireplaceCore.BlockFirering, FireplaceCore.BlockStove, FireplaceCore.BlockGrill };
		Class<?>[] renders = { RenderFirering.class, RenderStove.class, RenderGrill.class };
		for (int i = 0; i < 3; i++) {
			// Each block's render type d() must be the id its handler was registered under.
			ISimpleBlockRenderingHandler handler = RenderingRegistry.blockHandlers.get(blocks[i].d());
			assertEquals(renders[i], handler.getClass());
			assertEquals(blocks[i].d(), handler.getRenderId());
		}
	}

	@Test
	public void clientTilesAskEvery11TicksUntilTheServerAnswers() {
		apa[] blocks = { FireplaceCore.BlockFireplaceLit, FireplaceCore.BlockChimney };
		int[] materials = { 200, 7 };
		for (int i = 0; i < 2; i++) client.f(10 + i, 64, 10, blocks[i].cz, 0, 2);
		requests = 0;
		tick(client, 22); // no server tile yet: asked at ticks 1 and 12
		// Two tiles asking twice each make 4 requests.
		assertEquals(4, requests);
		for (int i = 0; i < 2; i++) {
			server.f(10 + i, 64, 10, blocks[i].cz, 0, 2);
			((TileEntityFireplaceBase) server.r(10 + i, 64, 10)).MaterialIndex = materials[i];
		}
		tick(client, 11); // asked at tick 23, answered
		for (int i = 0; i < 2; i++) {
			TileEntityFireplaceBase tile = (TileEntityFireplaceBase) client.r(10 + i, 64, 10);
			// 200 does not fit a signed byte, so this also checks the unsigned read in the packet
			// handler.
			assertEquals(materials[i], tile.GetMaterialIndex());
			assertFalse(tile.RequiresUpdate);
		}
		tick(client, 30);
		// Still 6, the 4 from before plus one per tile at tick 23, so answered tiles stop asking.
		assertEquals(6, requests);
	}

	static aab smokyWorld(boolean remote) {
		aab world = new aab(remote);
		// A fixed seed makes any random draw over the 60 ticks repeat from run to run.
		world.s.setSeed(5);
		apa[] fires = { FireplaceCore.BlockFireplaceLit, FireplaceCore.BlockStove, FireplaceCore.BlockFireplace, FireplaceCore.BlockFirering };
		for (int i = 0; i < fires.length; i++) {
			world.f(4 * i, 64, 0, fires[i].cz, 0, 2);
			// The height runs 2 - i % 2: two chimney blocks over x 0 and 8, and one over x 4 and
			// 12.
			for (int h = 1; h <= 2 - i % 2; h++) world.f(4 * i, 64 + h, 0, FireplaceCore.BlockChimney.cz, 0, 2);
		}
		tick(world, 60);
		return world;
	}

	@Test
	public void litFireplaceAndStoveSmokeAboveTheirChimneyOnTheClientOnly() {
		aab world = smokyWorld(true);
		boolean fireplace = false, stove = false;
		for (Object[] p : world.particles) {
			// Smoke appears one block above the top chimney: at y 67 over the lit fireplace's two
			// chimneys, and at y 66 over the stove's one. The unlit fireplace at x 8 and the fire
			// ring at x 12 give none.
			boolean atFireplace = Arrays.asList(p).equals(Arrays.asList("largesmoke", 0.5, 67.0, 0.5));
			boolean atStove = Arrays.asList(p).equals(Arrays.asList("largesmoke", 4.5, 66.0, 0.5));
			assertTrue(atFireplace || atStove);
			fireplace |= atFireplace;
			stove |= atStove;
		}
		assertTrue(fireplace && stove);
		// A server world spawns no particles.
		assertTrue(smokyWorld(false).particles.isEmpty());
		// The switch is static, so finally restores it for the other tests.
		FireplaceCore.SettingEnableChimney = false;
		try {
			assertTrue(smokyWorld(true).particles.isEmpty());
		} finally {
			FireplaceCore.SettingEnableChimney = true;
		}
	}

	@Test
	public void saveAndLoadKeepTheMaterial() throws Exception {
		String[] ids = { "TileEntityFireplace", "TileEntityChimney" };
		apa[] blocks = { FireplaceCore.BlockFireplace, FireplaceCore.BlockChimney };
		for (int i = 0; i < 2; i++) {
			server.f(20 + i, 64, 20, blocks[i].cz, 0, 2);
			TileEntityFireplaceBase tile = (TileEntityFireplaceBase) server.r(20 + i, 64, 20);
			// 300 does not fit in the one byte the packet carries, so saving must keep the full
			// value.
			tile.SetMaterialIndex(300);
			bs tag = new bs();
			tile.b(tag);
			TileEntityFireplaceBase loaded = (TileEntityFireplaceBase) GameRegistry.tileEntities.get(ids[i]).newInstance();
			loaded.a(tag);
			assertEquals(300, loaded.GetMaterialIndex());
			assertEquals(20 + i, loaded.l);
		}
	}

	@Test
	public void rightClickOpensTheGrillWhichCooksRawFoodWithCoal() {
		aab world = new aab(false);
		world.clientWorld = new aab(true);
		sq player = new sq(world);
		world.placeBlock(0, 64, 0, FireplaceCore.BlockGrill.cz, 0, player, new wm(FireplaceCore.BlockGrill));
		assertTrue(world.rightClickBlock(player, 0, 64, 0, 1));
		ContainerGrill container = (ContainerGrill) player.openContainer;
		assertTrue(player.openScreen instanceof GuiGrill);
		// Two grill slots plus 36 player slots, as ContainerGrill builds them.
		assertEquals(38, container.c.size());
		ul fuel = container.c.get(0), food = container.c.get(1);
		assertEquals(64, fuel.a());
		assertTrue(food.a(new wm(wk.ao)));
		assertEquals(1, food.a());

		// shift-clicks from the hotbar (container slots 29 to 37): coal, raw fish, a cooked fish
		player.bK.a[0] = new wm(wk.n, 3);
		player.bK.a[1] = new wm(wk.aV, 2);
		player.bK.a[2] = new wm(wk.aW);
		// Slot 29 is hotbar 0, so all three coal go to fuel. Slot 30 moves one raw item into the
		// empty food slot. The cooked item in slot 31 suits neither slot, so nothing moves and b
		// returns null.
		container.b(player, 29);
		container.b(player, 30);
		assertNull(container.b(player, 31));
		assertEquals(1, player.bK.a[1].a);
		assertEquals(1, player.bK.a[2].a);
		TileEntityGrill grill = (TileEntityGrill) world.r(0, 64, 0);
		assertEquals(3, fuel.c().a);
		assertEquals(1, food.c().a);

		// One tick short of cookLength the food is still raw, and one coal has burnt, leaving 2.
		tick(world, TileEntityGrill.cookLength - 1);
		assertEquals(wk.aV.cp, grill.a(1).c);
		assertEquals(2, grill.a(0).a);
		tick(world, 1);
		assertEquals(wk.aW.cp, grill.a(1).c);
		// Shift-clicking slot 1 sends the cooked item to the player, where it joins the one in
		// hotbar 2.
		container.b(player, 1);
		assertNull(grill.a(1));
		assertEquals(2, player.bK.a[2].a);
	}

	@Test
	public void grillSavesAndLoadsItsSlotsAndTimers() {
		aab world = new aab(false);
		world.f(0, 64, 0, FireplaceCore.BlockGrill.cz, 0, 2);
		TileEntityGrill grill = (TileEntityGrill) world.r(0, 64, 0);
		grill.a(0, new wm(wk.n, 2));
		grill.a(1, new wm(wk.ao));
		// 150 ticks burn one coal and leave cookTime at 150, 50 short of cookLength.
		tick(world, 150);
		bs tag = new bs();
		grill.b(tag);

		world.f(0, 64, 0, FireplaceCore.BlockGrill.cz, 0, 2);
		TileEntityGrill loaded = (TileEntityGrill) world.r(0, 64, 0);
		loaded.a(tag);
		assertEquals(1, loaded.a(0).a);
		assertEquals(wk.ao.cp, loaded.a(1).c);
		tick(world, 50); // cooked on the saved timers, with no more coal
		assertEquals(wk.ap.cp, loaded.a(1).c);
		// burnTime was saved at 1450, so the burn goes on and no new coal is taken.
		assertEquals(1, loaded.a(0).a);
	}

	@Test
	public void renderersDrawTheirBlockInTheWorldAndInTheInventory() {
		// the texture map registers the icons it has art for
		ly textures = name -> getClass().getResource("/mods/" + name.replace(":", "/textures/blocks/") + ".png") == null ? null : new lx() {};
		FireplaceCore.BlockGrill.a(textures);
		assertNotNull(FireplaceCore.BlockGrill.cQ);
		assertNotNull(FireplaceCoreClient.Tex_fireplacecoal);
		aab world = new aab(true);
		apa[] blocks = { FireplaceCore.BlockFirering, FireplaceCore.BlockStove, FireplaceCore.BlockGrill };
		// The box count of each renderer, and its flame height above y 64.
		int[] boxes = { 23, 13, 11 };
		float[] flames = { 0.1F, 0.4F, 0.6F };
		for (int i = 0; i < 3; i++) {
			apa block = blocks[i];
			world.f(i, 64, 0, block.cz, 0, 2);
			ISimpleBlockRenderingHandler handler = RenderingRegistry.blockHandlers.get(block.d());
			bgf renderer = new bgf();
			assertTrue(handler.renderWorldBlock(world, i, 64, 0, block, block.d(), renderer));
			// every box, then the flames of the lit block
			assertEquals(boxes[i] + 1, renderer.drawn.size());
			assertEquals(64 + flames[i], renderer.drawn.get(boxes[i])[1], 1e-5);
			assertNull(renderer.d);
			assertFalse(renderer.locked);

			renderer = new bgf();
			handler.renderInventoryBlock(block, 0, block.d(), renderer);
			// Inventory drawing draws six faces for each box.
			assertEquals(6 * boxes[i], renderer.drawn.size());
			assertNull(renderer.d);
		}
	}
}
