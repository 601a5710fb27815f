/*
 * Each test places blocks through a StartupTest player, drives clicks or ticks, and then asserts
 * on the tiles that result. start runs once before all tests to bring the mod up and keep its
 * AppEng instance. w is an instance field, and JUnit makes a new instance for each test, so
 * StartupTest.world() is called again for every test. Client-side steps pair enterSide with
 * leaveSide, and the version test restores the configured version in finally, so later tests find
 * the normal state.
 */
package appeng;

import static org.junit.Assert.*;

import appeng.api.Blocks;
import appeng.api.Materials;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.common.base.AppEngTile;
import appeng.me.tile.TileController;
import appeng.me.tile.TilePatternEncoder;
import appeng.me.tile.TileTransitionPlane;
import appeng.proxy.IntegrationTest;
import appeng.tech1.tile.TileGrinder;
import appeng.tech1.tile.TilePhantom;
import appeng.util.AEItemStack;

import buildcraft.api.tools.IWrench;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.packet.Packet132TileEntityData;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import org.junit.BeforeClass;
import org.junit.Test;

/** Parts joined to other code: other mods' wrench and request pipes, tile sync, the login message, the encoder's result. */
public class JoinsTest
{
	static AppEng ae;
	World w = StartupTest.world();

	@BeforeClass
	public static void start() throws Exception
	{
		StartupTest.start();
		ae = AppEng.getInstance();
	}

	/**
	 * A minimal BuildCraft IWrench that only counts its wrenchUsed calls.
	 */
	static class Wrench extends Item implements IWrench
	{
		int used;

		Wrench() { super( 3410 ); }

		public void wrenchUsed(EntityPlayer player, int x, int y, int z) { used++; }
	}

	@Test
	public void aBuildCraftWrenchTurnsATransitionPlane()
	{
		Wrench wrench = new Wrench();
		EntityPlayer p = StartupTest.player( w, Blocks.blkTransitionPlane.func_77946_l() );
		StartupTest.place( w, p, p.func_71045_bC(), 1, 1, 0 );
		TileTransitionPlane tp = (TileTransitionPlane) w.func_72796_p( 1, 1, 0 );
		ForgeDirection before = tp.orientation;
		// Slot 0's stack is replaced by the wrench before the click. The test passes only if the
		// click is handled, the orientation changes and wrenchUsed is called exactly once.
		p.field_71071_by.func_70299_a( 0, new ItemStack( wrench ) );
		assertTrue( StartupTest.click( w, p, 1, 1, 0 ) );
		assertNotSame( before, tp.orientation );
		assertEquals( 1, wrench.used );
	}

	@Test
	public void aRequestPipeBesideAnInterfaceIsStorageOfItsGrid()
	{
		// The pipe is put at 3,2,0, directly above the interface at 3,1,0, which is itself beside
		// the controller at 2,1,0.
		IntegrationTest.RequestPipe pipe = new IntegrationTest.RequestPipe();
		w.func_72837_a( 3, 2, 0, pipe );
		EntityPlayer p = StartupTest.player( w, null );
		StartupTest.place( w, p, Blocks.blkController.func_77946_l(), 2, 1, 0 );
		StartupTest.place( w, p, Blocks.blkInterface.func_77946_l(), 3, 1, 0 );
		// The grid is checked only after two rounds of a server tick followed by a world tick.
		for (int t = 0; t < 2; t++)
		{
			TickRegistry.tick( Side.SERVER, TickType.SERVER );
			TickRegistry.tick( Side.SERVER, TickType.WORLD, w );
		}
		TileController tc = (TileController) w.func_72796_p( 2, 1, 0 );
		AEItemStack iron = AEItemStack.create( new ItemStack( Item.field_77703_o, 15, 0 ) );
		// The pipe's 40 iron count as storage of the controller's grid. Extracting 15 must take
		// them from the pipe, leaving 25 in its first stack.
		assertEquals( 40, tc.getCellArray().countOfItemType( iron ) );
		assertEquals( 15, tc.getCellArray().extractItems( iron ).getStackSize() );
		assertEquals( 25, pipe.items.get( 0 ).field_77994_a );
	}

	/** The server's description packet of the tile, as a client that sees it gets it. */
	static void describe(TileEntity server, TileEntity client)
	{
		Packet132TileEntityData pkt = (Packet132TileEntityData) server.func_70319_e();
		// The effective side is the client while the packet is applied, and finally restores it
		// even if onDataPacket throws.
		FMLCommonHandler.instance().enterSide( true );
		try
		{
			((AppEngTile) client).onDataPacket( null, pkt );
		}
		finally
		{
			FMLCommonHandler.instance().leaveSide();
		}
	}

	@Test
	public void theGrinderAndItsCrankReachAClient()
	{
		EntityPlayer p = StartupTest.player( w, Blocks.blkGrinder.func_77946_l() );
		StartupTest.place( w, p, p.func_71045_bC(), 5, 1, 0 );
		p.field_71071_by.func_70299_a( 0, Materials.matCrank.func_77946_l() );
		// Uses the crank on the grinder's top face (side 1). The two clicks that follow, on the
		// grinder with 2 of an item and on 5,2,0, must leave 2 items in slot 0, one turn, and a
		// phantom tile there holding the crank.
		p.func_71045_bC().func_77973_b().func_77648_a( p.func_71045_bC(), p, w, 5, 1, 0, 1, 0.5f, 1, 0.5f );
		p.field_71071_by.func_70299_a( 0, new ItemStack( Item.field_77685_T, 2 ) );
		StartupTest.click( w, p, 5, 1, 0 );
		StartupTest.click( w, p, 5, 2, 0 );

		// The client World gets the same block ids and damage at both positions while on the
		// client side, so what the assertions read back comes from the two describe calls.
		World c = new World( true );
		FMLCommonHandler.instance().enterSide( true );
		c.func_72832_d( 5, 1, 0, Blocks.blkGrinder.field_77993_c, Blocks.blkGrinder.func_77960_j(), 3 );
		c.func_72832_d( 5, 2, 0, Blocks.blkPhantom.field_77993_c, Blocks.blkPhantom.func_77960_j(), 3 );
		FMLCommonHandler.instance().leaveSide();
		describe( w.func_72796_p( 5, 1, 0 ), c.func_72796_p( 5, 1, 0 ) );
		describe( w.func_72796_p( 5, 2, 0 ), c.func_72796_p( 5, 2, 0 ) );
		TileGrinder g = (TileGrinder) c.func_72796_p( 5, 1, 0 );
		// func_77969_a compares item and damage but not size, which is why the size is checked on
		// its own.
		assertTrue( new ItemStack( Item.field_77685_T, 2 ).func_77969_a( g.func_70301_a( 0 ) ) );
		assertEquals( 2, g.func_70301_a( 0 ).field_77994_a );
		assertEquals( 1, g.turns );
		TilePhantom ph = (TilePhantom) c.func_72796_p( 5, 2, 0 );
		assertTrue( Materials.matCrank.func_77969_a( ph.item ) );
		assertEquals( 20, ph.Active );
	}

	@Test
	public void aPlayerWhoLogsInIsToldOfTheNewerVersionFound()
	{
		// p logs in before a newer version is set and must get no chat. q logs in while rv.12 is
		// current and must get exactly one line naming it.
		EntityPlayer p = new EntityPlayer( w ), q = new EntityPlayer( w );
		NetworkRegistry.instance().playerLoggedIn( p );
		assertTrue( p.chat.isEmpty() );
		ae.setCurrentVersion( "rv.12" ); // as the version checker does when it finds rv.12
		try
		{
			NetworkRegistry.instance().playerLoggedIn( q );
		}
		finally
		{
			ae.setCurrentVersion( AppEngConfiguration.VERSION );
		}
		assertEquals( 1, q.chat.size() );
		assertTrue( q.chat.get( 0 ).contains( "rv.12" ) );
	}

	@Test
	public void thePatternEncodersResultFollowsItsGrid()
	{
		EntityPlayer p = StartupTest.player( w, null );
		StartupTest.place( w, p, Blocks.blkPatternEncoder.func_77946_l(), 7, 1, 0 );
		TilePatternEncoder pe = (TilePatternEncoder) w.func_72796_p( 7, 1, 0 );
		TickRegistry.tick( Side.SERVER, TickType.SERVER );
		// Slots 0, 1, 2, 5 and 8 of the grid get the item, a shape the test expects to put a crank
		// in result slot 9. Clearing slot 8 must then empty the result.
		for (int s : new int[] { 0, 1, 2, 5, 8 })
			pe.recipe.func_70299_a( s, new ItemStack( Item.field_77669_D ) );
		assertTrue( Materials.matCrank.func_77969_a( pe.recipe.func_70301_a( 9 ) ) );
		pe.recipe.func_70299_a( 8, null );
		assertNull( pe.recipe.func_70301_a( 9 ) );
		// a redstone pulse (Encode) now writes no pattern
		pe.storage.func_70299_a( 0, Materials.matBlankPattern.func_77946_l() );
		// Powering 8,1,0, beside the encoder, and calling func_72898_h there makes the pulse. With
		// no valid recipe, storage slot 1 must stay empty even though slot 0 holds a blank
		// pattern.
		w.setPowered( 8, 1, 0, true );
		w.func_72898_h( 8, 1, 0, 0 );
		assertNull( pe.storage.func_70301_a( 1 ) );
	}
}
