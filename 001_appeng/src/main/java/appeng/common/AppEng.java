/*
 * Acts as the mod's entry point for the Forge Mod Loader. The constructor installs the shared API
 * registries, and then the three lifecycle callbacks run in order: preInit, load, postInit.
 * preInit reads the configuration that load uses for every item and block ID. load builds the item
 * and block containers, attaches their sub-items and sub-blocks, registers them, hooks up tick and
 * event handlers, and publishes stacks into the static Blocks and Items holders. postInit adds
 * recipes and loot, tries each optional integration on its own, registers tile entity classes, and
 * the same object generates quartz ore in new chunks.
 */
package appeng.common;

import appeng.api.Blocks;
import appeng.api.Items;
import appeng.api.Materials;
import appeng.api.Util;
import appeng.common.base.AppEngMaterials;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngMultiChargeable;
import appeng.common.base.AppEngMultiItem;
import appeng.common.grid.MEGridEvents;
import appeng.common.network.AppEngClientPacketHandler;
import appeng.common.network.AppEngConnectionHandler;
import appeng.common.network.AppEngServerPacketHandler;
import appeng.common.registries.AppEngCellRegistry;
import appeng.common.registries.AppEngExternalStorageRegistry;
import appeng.common.registries.AppEngGrinderRecipeManager;
import appeng.common.registries.AppEngLocateableRegistry;
import appeng.common.registries.AppEngSpecialComparisonRegistry;
import appeng.common.registries.entries.AppEngHandler;
import appeng.common.registries.entries.BasicCellHandler;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IAEMod;
import appeng.me.block.BlockAssembler;
import appeng.me.block.BlockAssemblerFieldWall;
import appeng.me.block.BlockCable;
import appeng.me.block.BlockChest;
import appeng.me.block.BlockColorlessCable;
import appeng.me.block.BlockColorlessCableCovered;
import appeng.me.block.BlockCondenser;
import appeng.me.block.BlockController;
import appeng.me.block.BlockCraftingAccelerator;
import appeng.me.block.BlockCraftingMonitor;
import appeng.me.block.BlockCraftingTerminal;
import appeng.me.block.BlockDarkCable;
import appeng.me.block.BlockDrive;
import appeng.me.block.BlockEnergyCell;
import appeng.me.block.BlockHeatVent;
import appeng.me.block.BlockIOPort;
import appeng.me.block.BlockInputCableBasic;
import appeng.me.block.BlockInputCableFuzzy;
import appeng.me.block.BlockInputCablePrecision;
import appeng.me.block.BlockInterface;
import appeng.me.block.BlockLevelEmitter;
import appeng.me.block.BlockOutputCableBasic;
import appeng.me.block.BlockOutputCableFuzzy;
import appeng.me.block.BlockOutputCablePrecision;
import appeng.me.block.BlockPatternEncoder;
import appeng.me.block.BlockPowerRelay;
import appeng.me.block.BlockPreformatter;
import appeng.me.block.BlockStorageBus;
import appeng.me.block.BlockStorageBusFuzzy;
import appeng.me.block.BlockStorageMonitor;
import appeng.me.block.BlockTerminal;
import appeng.me.block.BlockTransitionPlane;
import appeng.me.block.BlockWireless;
import appeng.me.item.ItemCell16k;
import appeng.me.item.ItemCell1k;
import appeng.me.item.ItemCell4k;
import appeng.me.item.ItemCell64k;
import appeng.me.item.ItemEncodedAssemblerPattern;
import appeng.me.item.ItemNull;
import appeng.me.item.ItemWirelessTerminal;
import appeng.me.tile.TileAssembler;
import appeng.me.tile.TileAssemblerMB;
import appeng.me.tile.TileCable;
import appeng.me.tile.TileChest;
import appeng.me.tile.TileColorlessCable;
import appeng.me.tile.TileCondenser;
import appeng.me.tile.TileController;
import appeng.me.tile.TileCraftingMonitor;
import appeng.me.tile.TileCraftingTerminal;
import appeng.me.tile.TileDarkCable;
import appeng.me.tile.TileDrive;
import appeng.me.tile.TileEnergyCell;
import appeng.me.tile.TileIOPort;
import appeng.me.tile.TileInputCable;
import appeng.me.tile.TileInterface;
import appeng.me.tile.TileLevelEmitter;
import appeng.me.tile.TileOutputCable;
import appeng.me.tile.TilePartitioner;
import appeng.me.tile.TilePatternEncoder;
import appeng.me.tile.TilePowerRelay;
import appeng.me.tile.TileStorageBus;
import appeng.me.tile.TileStorageMonitor;
import appeng.me.tile.TileTerminal;
import appeng.me.tile.TileTransitionPlane;
import appeng.me.tile.TileWireless;
import appeng.proxy.IProxyBC;
import appeng.proxy.IProxyBS;
import appeng.proxy.IProxyCC;
import appeng.proxy.IProxyFactorization;
import appeng.proxy.IProxyForestry;
import appeng.proxy.IProxyGregTech;
import appeng.proxy.IProxyIC2;
import appeng.proxy.IProxyLP;
import appeng.proxy.IProxyMFR;
import appeng.proxy.IProxyMekanism;
import appeng.proxy.IProxyPowerMJ;
import appeng.proxy.IProxyTE;
import appeng.proxy.IProxyUE;
import appeng.proxy.ProxyBC;
import appeng.proxy.ProxyBS;
import appeng.proxy.ProxyCC;
import appeng.proxy.ProxyFactorization;
import appeng.proxy.ProxyForestry;
import appeng.proxy.ProxyGregTech;
import appeng.proxy.ProxyIC2;
import appeng.proxy.ProxyLP;
import appeng.proxy.ProxyMFR;
import appeng.proxy.ProxyMekanism;
import appeng.proxy.ProxyPowerMJ;
import appeng.proxy.ProxyTE;
import appeng.proxy.ProxyUE;
import appeng.proxy.helpers.BSCrateHandler;
import appeng.proxy.helpers.FacadeProxyNull;
import appeng.proxy.helpers.FactorizationHandler;
import appeng.proxy.helpers.GregTechHandler;
import appeng.proxy.helpers.IFacadeProxy;
import appeng.proxy.helpers.MFRDSUHandler;
import appeng.proxy.helpers.TileLPInterface;
import appeng.recipes.AERecipes;
import appeng.recipes.OreDictionaryHandler;
import appeng.render.AppEngBlockRenderer;
import appeng.render.MERenderEvents;
import appeng.sided.AEGenericTick;
import appeng.sided.ClientSide;
import appeng.sided.IAESidedProxy;
import appeng.sided.ServerSide;
import appeng.tech1.block.BlockGrinder;
import appeng.tech1.block.BlockPhantom;
import appeng.tech1.block.BlockQuartz;
import appeng.tech1.block.OreQuartz;
import appeng.tech1.tile.TileGrinder;
import appeng.tech1.tile.TilePhantom;
import appeng.tools.toolEntropyAccelerator;
import appeng.tools.toolMassCannon;
import appeng.tools.toolQuartzAxe;
import appeng.tools.toolQuartzCuttingKnife;
import appeng.tools.toolQuartzHoe;
import appeng.tools.toolQuartzPick;
import appeng.tools.toolQuartzShovel;
import appeng.tools.toolQuartzSword;
import appeng.tools.toolQuartzWrench;
import appeng.tools.toolVibrationCatalyst;
import appeng.tools.toolWirelessTerminal;
import appeng.util.AEItemStack;
import appeng.util.Platform;

import cpw.mods.fml.client.registry.RenderingRegistry;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.IWorldGenerator;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;
import java.util.logging.Level;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.WeightedRandomChestContent;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;
import net.minecraft.world.gen.feature.WorldGenMinable;
import net.minecraftforge.common.ChestGenHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Both the client and the server packet handler listen on the "AE" channel, and both sides must
 * have the mod installed for a connection to be accepted.
 */
@Mod(modid = "AppliedEnergistics", name = "Applied Energistics", version = "rv.11.a", dependencies = AppEng.dependencies)
@NetworkMod(clientSideRequired = true, serverSideRequired = true, clientPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = { "AE" }, packetHandler = AppEngClientPacketHandler.class), serverPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = { "AE" }, packetHandler = AppEngServerPacketHandler.class))
public class AppEng implements IWorldGenerator, IAEMod
{

	// Load-order string for the Mod annotation: each "after:" entry only orders loading when that
	// mod is present, while the "required-after" entry makes Forge refuse to start without a Forge
	// build at or above the given lower bound.
	public final static String dependencies = "after:MineFactoryReloaded;after:BasicComponents;after:ThermalExpansion;after:IC2;after:BuildCraft|Silicon;required-after:Forge@[7.7.2.682,)";

	// Assigned first thing in the constructor, so getInstance returns null only before Forge has
	// constructed the mod.
	private static AppEng myInstance = null;

	public static AppEng getInstance()
	{
		return myInstance;
	}

	// Always a FacadeProxyNull, fixed in the constructor; being final, it cannot be replaced
	// later.
	public final IFacadeProxy nFacadeProxy;

	// Given the built-in version string in preInit; getCurrentVersion and setCurrentVersion read
	// and write it under this object's lock.
	public String currentVersion;
	// Holds the version checker thread; it stays null when enableVersionChecker is off.
	public Thread vc;
	// Created in load and registered both as a server tick handler and on the Forge event bus.
	public MEGridEvents GridManager;

	public OreDictionaryHandler oreDictionary;
	public toolQuartzAxe itemToolCrystalAxe;
	public toolQuartzHoe itemToolCrystalHoe;
	public toolQuartzSword itemToolCrystalSword;
	public toolQuartzShovel itemToolCrystalShovel;
	public toolQuartzPick itemToolCrystalPick;
	public toolQuartzWrench itemToolCrystalWrench;
	public toolQuartzCuttingKnife itemCrystalKnife;
	public toolEntropyAccelerator itemEntropyAccelerator;
	public toolVibrationCatalyst itemVibrationCatalyst;
	public toolMassCannon itemMassCannon;
	public AppEngMaterials itemMaterials;
	public AppEngMultiItem itemMulti;
	public AppEngMultiChargeable itemMultiCharage;
	public AppEngMultiBlock blockWorld;
	public AppEngMultiBlock blockMultiA;
	public AppEngMultiBlock blockMultiB;
	public AppEngMultiBlock blockMultiC;
	public AppEngBlockRenderer AppEngRenderer;

	public boolean buildCraftMode = false;

	public ItemCell1k cell1k;
	public ItemCell4k cell4k;
	public ItemCell16k cell16k;
	public ItemCell64k cell64k;
	public ItemEncodedAssemblerPattern encodedAsemblerPattern;

	public ItemNull nullItemA;
	public ItemNull nullItemB;

	// Still the source of the Items.itemWirelessTerminal stack published in load, next to the
	// chargeable toolWirelessTerminal.
	public @Deprecated
	ItemWirelessTerminal oldWirelessTerminal;
	public toolWirelessTerminal toolWirelessTerminal;

	public OreQuartz blkQuartz;
	public BlockGrinder blkGrinder;
	public BlockQuartz blkQuartzBlock;
	// Has exactly seven slots. load fills slot 0 directly and the rest in a loop, and the API copy
	// later calls getItemStack on every slot, so all seven must be filled before that copy runs.
	public BlockCable[] blkCable_Colored = new BlockCable[7];
	public BlockAssembler blkAssembler;
	public BlockController blkController;
	public BlockDrive blkDrive;
	public BlockPatternEncoder blkPatternEncoder;
	public BlockWireless blkWireless;
	public BlockTerminal blkTerminal;
	public BlockChest blkChest;
	public BlockInterface blkInterface;
	public BlockPreformatter blkPreformatter;
	public BlockOutputCablePrecision blkOutputCablePrecision;
	public BlockInputCablePrecision blkInputCablePrecision;
	public BlockPhantom blkPhantom;
	public BlockCraftingTerminal blkCraftingTerminal;
	public BlockLevelEmitter blkLevelEmitter;
	public BlockCraftingAccelerator blkCraftingAccelerator;
	public BlockHeatVent blkHeatVent;
	public BlockAssemblerFieldWall blkAssemblerFieldWall;
	public BlockDarkCable blkDarkCable;
	public BlockIOPort blkIOPort;
	public BlockCraftingMonitor blkCraftingMonitor;
	public BlockStorageMonitor blkStorageMonitor;
	public BlockColorlessCable blkColorlessCable;
	public BlockOutputCableFuzzy blkOutputCableFuzzy;
	public BlockInputCableFuzzy blkInputCableFuzzy;
	public BlockOutputCableBasic blkOutputCableBasic;
	public BlockInputCableBasic blkInputCableBasic;
	public BlockStorageBusFuzzy blkStorageBusFuzzy;
	public BlockColorlessCableCovered blkColorlessCableCovered;
	public BlockTransitionPlane blkTransitionPlane;
	public BlockStorageBus blkStorageBus;
	public BlockEnergyCell blkEnergyCell;
	public BlockPowerRelay blkPowerRelay;
	public BlockCondenser blkCondenser;

	// Runs when Forge constructs the mod, before any lifecycle callback, so everything set here is
	// available to preInit and later.
	public AppEng()
	{
		myInstance = this;
		nFacadeProxy = new FacadeProxyNull();

		// Each registry is placed in AppEngApi before Util.initAPI is called, so they are in place
		// by the time the API is set up.
		AppEngApi.ExternalStorageHandlers = new AppEngExternalStorageRegistry();
		AppEngApi.CellRegistry = new AppEngCellRegistry();
		AppEngApi.LocateableRegistry = new AppEngLocateableRegistry();
		AppEngApi.SpecialComparsonRegistry = new AppEngSpecialComparisonRegistry();
		AppEngApi.GrinderRecipes = new AppEngGrinderRecipeManager();

		try
		{
			Util.initAPI();
		}
		catch (Exception e)
		{
			// Any checked failure from the API setup is rethrown unchecked, which aborts mod
			// construction instead of continuing with a partly set up API.
			throw new RuntimeException( e );
		}
	}

	// Messages go to the FML log with an "[AppEng] " prefix and are dropped entirely when
	// allowLogging is off; craftingLog and the startup-time report both pass through here.
	public static void log(String msg)
	{
		if ( AppEngConfiguration.allowLogging )
			FMLLog.info( "[AppEng] " + msg );
	}

	// Built in preInit; load and postInit both dereference it, so they rely on preInit having run
	// first.
	public AppEngConfiguration config;

	@Override
	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		// The configuration has to exist before load, which reads every item, block and tool ID
		// from it.
		config = new AppEngConfiguration( event.getSuggestedConfigurationFile() );
		currentVersion = "rv.11.a";
		if ( AppEngConfiguration.enableVersionChecker )
		{
			// The thread receives the configuration's lastLoaded value and is started but never
			// joined, so startup does not wait for it.
			vc = new Thread( new VersionChecker( config.lastLoaded ) );
			vc.start();
		}
	}

	// Each integration proxy stays null unless its constructor succeeded in postInit; a later call
	// in the same try block can still fail after the field has been set.
	public IProxyIC2 IC2Proxy;
	public IProxyTE TEProxy;
	public IProxyBC BCProxy;
	public IProxyCC CCProxy;
	public IProxyLP LPProxy;
	public IProxyPowerMJ PowerMJProxy;
	public IProxyFactorization FactorizationProxy;
	public IProxyGregTech GregTechProxy;
	public IProxyMFR MFRProxy;
	public IProxyUE UEProxy;
	public IProxyBS BSProxy;
	public IProxyForestry ForestryProxy;
	public IProxyMekanism MekanismProxy;
	public AERecipes ReceipDefinitions;

	@Override
	public @Mod.Init
	void load(FMLInitializationEvent e)
	{
		// The time load takes is added to totalStartTime at its end, so the figure logged in
		// postInit covers both phases.
		long StartTime = System.currentTimeMillis();
		// IDs are confirmed before any item or block is built from them below.
		config.confirmItemAndBLockIDs();

		FMLLog.info( "[AppEng] Starting Applied Energistics" );

		// The three item containers and four block containers are created from configured IDs
		// before any sub-item or sub-block is attached to them.
		itemMulti = new AppEngMultiItem( config.itemMulti.get(), "AppEngMultiItem" );
		itemMaterials = new AppEngMaterials( config.itemMaterial.get() );
		itemMultiCharage = new AppEngMultiChargeable( config.itemMultiChargeable.get(), "AppEngMultiChargeable" );

		blockMultiA = new AppEngMultiBlock( config.blockMulti.get() );
		blockMultiB = new AppEngMultiBlock( config.blockMulti2.get() );
		blockMultiC = new AppEngMultiBlock( config.blockMulti3.get() );
		blockWorld = new AppEngMultiBlock( config.blockWorld.get() );

		// bind items to their class.
		itemMulti.addSubItem( cell1k = new ItemCell1k( itemMulti ), 0 );
		// The second argument is the sub-item index inside itemMulti and does not follow
		// construction order: the 1k cell takes 0, the 16k cell 1, the 64k cell 2, the pattern 4,
		// the old terminal 5 and the 4k cell 7.
		itemMulti.addSubItem( cell4k = new ItemCell4k( itemMulti ), 7 );
		itemMulti.addSubItem( cell16k = new ItemCell16k( itemMulti ), 1 );
		itemMulti.addSubItem( cell64k = new ItemCell64k( itemMulti ), 2 );
		itemMulti.addSubItem( encodedAsemblerPattern = new ItemEncodedAssemblerPattern( itemMulti ), 4 );
		itemMulti.addSubItem( oldWirelessTerminal = new ItemWirelessTerminal( itemMulti ), 5 );
		// Indexes 3 and 6 get ItemNull placeholders that are not kept in any field, so indexes 0
		// to 7 are all occupied.
		itemMulti.addSubItem( new ItemNull( itemMulti ), 3 );
		itemMulti.addSubItem( new ItemNull( itemMulti ), 6 );

		// Index 0 of the chargeable container is a placeholder, and the wireless terminal tool
		// sits at index 1.
		itemMultiCharage.addSubItem( new ItemNull( itemMultiCharage ), 0 );
		itemMultiCharage.addSubItem( toolWirelessTerminal = new toolWirelessTerminal( itemMultiCharage ), 1 );

		// solids
		blkCable_Colored[0] = new BlockCable( blockMultiA, 0 );
		blkAssembler = new BlockAssembler( blockMultiA );
		blkController = new BlockController( blockMultiA );
		blkDrive = new BlockDrive( blockMultiA );
		blkPatternEncoder = new BlockPatternEncoder( blockMultiA );
		blkWireless = new BlockWireless( blockMultiA );
		blkTerminal = new BlockTerminal( blockMultiA );
		blkChest = new BlockChest( blockMultiA );
		blkInterface = new BlockInterface( blockMultiA );
		blkPreformatter = new BlockPreformatter( blockMultiA );

		// cables
		for (int x = 1; x < BlockCable.Colors.length; x++)
		{
			// Slot 0 was already filled with colour 0 above, so the loop starts at 1. A Colors
			// array longer than seven would throw ArrayIndexOutOfBoundsException here, and a
			// shorter one would leave slots null for the API copy.
			blkCable_Colored[x] = new BlockCable( blockMultiA, x );
		}

		// block B
		blkOutputCablePrecision = new BlockOutputCablePrecision( blockMultiB );
		blkInputCablePrecision = new BlockInputCablePrecision( blockMultiB );
		blkPhantom = new BlockPhantom( blockMultiB );
		blkCraftingTerminal = new BlockCraftingTerminal( blockMultiB );
		blkLevelEmitter = new BlockLevelEmitter( blockMultiB );
		blkCraftingAccelerator = new BlockCraftingAccelerator( blockMultiB );
		blkHeatVent = new BlockHeatVent( blockMultiB );
		blkAssemblerFieldWall = new BlockAssemblerFieldWall( blockMultiB );
		blkDarkCable = new BlockDarkCable( blockMultiB );
		blkStorageBus = new BlockStorageBus( blockMultiB );
		blkIOPort = new BlockIOPort( blockMultiB );
		blkCraftingMonitor = new BlockCraftingMonitor( blockMultiB );
		blkStorageMonitor = new BlockStorageMonitor( blockMultiB );
		blkColorlessCableCovered = new BlockColorlessCableCovered( blockMultiB );
		blkColorlessCable = new BlockColorlessCable( blockMultiB );
		blkStorageBusFuzzy = new BlockStorageBusFuzzy( blockMultiB );

		// Block C
		blkOutputCableFuzzy = new BlockOutputCableFuzzy( blockMultiC );
		blkInputCableFuzzy = new BlockInputCableFuzzy( blockMultiC );
		blkOutputCableBasic = new BlockOutputCableBasic( blockMultiC );
		blkInputCableBasic = new BlockInputCableBasic( blockMultiC );
		blkTransitionPlane = new BlockTransitionPlane( blockMultiC );
		blkEnergyCell = new BlockEnergyCell( blockMultiC );
		blkPowerRelay = new BlockPowerRelay( blockMultiC );
		blkCondenser = new BlockCondenser( blockMultiC );

		// world blocks
		blkQuartz = new OreQuartz( blockWorld );
		blkGrinder = new BlockGrinder( blockWorld );
		blkQuartzBlock = new BlockQuartz( blockWorld );
		// blocks get registered.

		blockMultiA.registerBlock();
		// Each container is registered only after every sub-block constructed against it above, so
		// all of its sub-blocks exist when registration runs.
		blockMultiB.registerBlock();
		blockMultiC.registerBlock();
		blockWorld.registerBlock();

		// GUI requests for this mod are routed through AppEngGuiHandler.GUI_Handler, bound to this
		// mod instance.
		NetworkRegistry.instance().registerGuiHandler( this, AppEngGuiHandler.GUI_Handler );

		AppEngRenderer = new AppEngBlockRenderer();
		RenderingRegistry.registerBlockHandler( AppEngRenderer );

		// The locateable registry built in the constructor starts receiving Forge events only from
		// this point.
		MinecraftForge.EVENT_BUS.register( AppEngApi.LocateableRegistry );

		AEGenericTick_server = new AEGenericTick();
		// The server tick handler is registered on every side. The client one below exists only
		// when Platform.isClient is true, so AEGenericTick_client stays null on a dedicated
		// server.
		TickRegistry.registerTickHandler( AEGenericTick_server, Side.SERVER );
		MinecraftForge.EVENT_BUS.register( AEGenericTick_server );

		oreDictionary = new OreDictionaryHandler();
		MinecraftForge.EVENT_BUS.register( oreDictionary );

		GridManager = new MEGridEvents();
		TickRegistry.registerTickHandler( GridManager, Side.SERVER );
		MinecraftForge.EVENT_BUS.register( GridManager );

		// The same check picks SideProxy, and initSided then runs exactly once for whichever side
		// was chosen.
		if ( Platform.isClient() )
		{
			MERenderEvents re = new MERenderEvents();
			TickRegistry.registerTickHandler( re, Side.CLIENT );
			AEGenericTick_client = new AEGenericTick();
			TickRegistry.registerTickHandler( AEGenericTick_client, Side.CLIENT );
			MinecraftForge.EVENT_BUS.register( AEGenericTick_client );
			MinecraftForge.EVENT_BUS.register( re );
			SideProxy = new ClientSide();
		}
		else
		{
			SideProxy = new ServerSide();
		}

		SideProxy.initSided();

		NetworkRegistry.instance().registerConnectionHandler( new AppEngConnectionHandler() );

		// When one of these three tools is disabled, both its item field and its Items stack stay
		// null; postInit checks enableMassCannon again before touching itemMassCannon.
		if ( AppEngConfiguration.enableEntropyAcc )
		{
			Items.toolEntropyAccelerator = new ItemStack( itemEntropyAccelerator = new toolEntropyAccelerator( config.toolEntropyAccelerator.get() ) );
		}

		if ( AppEngConfiguration.enableVibrationCata )
		{
			Items.toolVibrationCatalyst = new ItemStack( itemVibrationCatalyst = new toolVibrationCatalyst( config.toolVibrationCatalyst.get() ) );
		}

		if ( AppEngConfiguration.enableMassCannon )
		{
			Items.toolMassCannon = new ItemStack( itemMassCannon = new toolMassCannon( config.toolMassCannon.get() ) );
		}

		// crystal Tools
		Items.toolQuartzAxe = new ItemStack( itemToolCrystalAxe = new toolQuartzAxe( config.toolQuartzAxe.get() ) );
		// The quartz tools are always created, each from its own configured ID, with the item kept
		// in a field and a stack of it published in Items.
		Items.toolQuartzHoe = new ItemStack( itemToolCrystalHoe = new toolQuartzHoe( config.toolQuartzHoe.get() ) );
		Items.toolQuartzShovel = new ItemStack( itemToolCrystalShovel = new toolQuartzShovel( config.toolQuartzShovel.get() ) );
		Items.toolQuartzPick = new ItemStack( itemToolCrystalPick = new toolQuartzPick( config.toolQuartzPick.get() ) );
		Items.toolQuartzSword = new ItemStack( itemToolCrystalSword = new toolQuartzSword( config.toolQuartzSword.get() ) );
		Items.toolQuartzWrench = new ItemStack( itemToolCrystalWrench = new toolQuartzWrench( config.toolQuartzWrench.get() ) );
		Items.toolQuartzKnife = new ItemStack( itemCrystalKnife = new toolQuartzCuttingKnife( config.toolQuartzKnife.get() ) );

		// Block API
		Blocks.blkQuartzOre = blkQuartz.getItemStack();
		// Each API entry is the stack returned by getItemStack on a sub-block constructed earlier
		// in load, so these assignments must come after construction; the partitioner entry is
		// taken from blkPreformatter.
		Blocks.blkPhantom = blkPhantom.getItemStack();
		Blocks.blkQuartz = blkQuartzBlock.getItemStack();
		Blocks.blkAssembler = blkAssembler.getItemStack();
		Blocks.blkController = blkController.getItemStack();
		Blocks.blkDrive = blkDrive.getItemStack();
		Blocks.blkPatternEncoder = blkPatternEncoder.getItemStack();
		Blocks.blkWireless = blkWireless.getItemStack();
		Blocks.blkTerminal = blkTerminal.getItemStack();
		Blocks.blkChest = blkChest.getItemStack();
		Blocks.blkInterface = blkInterface.getItemStack();
		Blocks.blkPartitioner = blkPreformatter.getItemStack();
		Blocks.blkGrinder = blkGrinder.getItemStack();
		Blocks.blkStorageBus = blkStorageBus.getItemStack();
		Blocks.blkIOPort = blkIOPort.getItemStack();
		// The API cable array mirrors blkCable_Colored slot by slot, so it always has seven
		// entries.
		Blocks.blkCable_Colored = new ItemStack[blkCable_Colored.length];
		for (int x = 0; x < blkCable_Colored.length; x++)
		{
			Blocks.blkCable_Colored[x] = blkCable_Colored[x].getItemStack();
		}
		Blocks.blkInputCablePrecision = blkInputCablePrecision.getItemStack();
		Blocks.blkOutputCablePrecision = blkOutputCablePrecision.getItemStack();
		Blocks.blkCraftingTerminal = blkCraftingTerminal.getItemStack();
		Blocks.blkLevelEmitter = blkLevelEmitter.getItemStack();
		Blocks.blkCraftingAccelerator = blkCraftingAccelerator.getItemStack();
		Blocks.blkHeatVent = blkHeatVent.getItemStack();
		Blocks.blkAssemblerFieldWall = blkAssemblerFieldWall.getItemStack();
		Blocks.blkDarkCable = blkDarkCable.getItemStack();
		Blocks.blkIOPort = blkIOPort.getItemStack();
		Blocks.blkCraftingMonitor = blkCraftingMonitor.getItemStack();
		Blocks.blkStorageMonitor = blkStorageMonitor.getItemStack();
		Blocks.blkColorlessCableCovered = blkColorlessCableCovered.getItemStack();
		Blocks.blkInputCableFuzzy = blkInputCableFuzzy.getItemStack();
		Blocks.blkOutputCableFuzzy = blkOutputCableFuzzy.getItemStack();
		Blocks.blkInputCableBasic = blkInputCableBasic.getItemStack();
		Blocks.blkOutputCableBasic = blkOutputCableBasic.getItemStack();
		Blocks.blkStorageBusFuzzy = blkStorageBusFuzzy.getItemStack();
		Blocks.blkColorlessCable = blkColorlessCable.getItemStack();
		Blocks.blkTransitionPlane = blkTransitionPlane.getItemStack();
		Blocks.blkCondenser = blkCondenser.getItemStack();
		Blocks.blkEnergyCell = blkEnergyCell.getItemStack();
		Blocks.blkPowerRelay = blkPowerRelay.getItemStack();

		// Item API
		Items.itemCell1k = cell1k.getItemStack();
		// Item stacks are published the same way, after the sub-items were attached above.
		Items.itemCell4k = cell4k.getItemStack();
		Items.itemCell16k = cell16k.getItemStack();
		Items.itemCell64k = cell64k.getItemStack();
		Items.itemEncodedAsemblerPattern = encodedAsemblerPattern.getItemStack();
		Items.itemWirelessTerminal = oldWirelessTerminal.getItemStack();
		Items.toolWirelessTerminal = toolWirelessTerminal.getItemStack();

		// Makes Forge call generate for each chunk it populates, with this object as the
		// generator.
		GameRegistry.registerWorldGenerator( this );

		// The harvest rule applies to the world container only at the sub-block value reported by
		// the ore stack, and it requires a pickaxe of harvest level 1.
		MinecraftForge.setBlockHarvestLevel( blockWorld, Blocks.blkQuartzOre.func_77960_j(), "pickaxe", 1 );

		// Ore dictionary names let other recipes refer to these stacks by name; the Materials
		// stacks read here must already be set when load reaches this point.
		OreDictionary.registerOre( "oreCertusQuartz", Blocks.blkQuartzOre );
		OreDictionary.registerOre( "crystalCertusQuartz", Materials.matQuartz );
		OreDictionary.registerOre( "dustCertusQuartz", Materials.matQuartzDust );
		OreDictionary.registerOre( "dustNetherQuartz", Materials.matQuartzDustNether );
		OreDictionary.registerOre( "dustGold", Materials.matGoldDust );
		OreDictionary.registerOre( "dustIron", Materials.matIronDust );
		OreDictionary.registerOre( "dustWheat", Materials.matFlour );

		// load every language named in lang.list
		try
		{
			// Each line of lang.list is taken as a language code and loads "/mods/appeng/lang/"
			// plus that code plus ".properties". For example, a line "en_US" loads
			// en_US.properties. Any exception, including a missing list resource, is printed, ends
			// the loop and leaves the rest of startup running.
			InputStream is = this.getClass().getResourceAsStream( "/mods/appeng/lang/lang.list" );
			BufferedReader in = new BufferedReader( new InputStreamReader( is ) );
			while (in.ready())
			{
				String lang = in.readLine();
				LanguageRegistry.instance().loadLocalization( "/mods/appeng/lang/" + lang + ".properties", lang, false );
			}
		}
		catch (Exception exx)
		{
			exx.printStackTrace();
		}

		// and We're done!
		totalStartTime += System.currentTimeMillis() - StartTime;
	}

	@Override
	@Mod.PostInit
	public void postInit(FMLPostInitializationEvent e)
	{
		// Timed the same way as load, and added to the same running total.
		long StartTime = System.currentTimeMillis();

		// recipes are loaded here AFTER all items exist!
		ReceipDefinitions = new AERecipes();

		// Ownership is confirmed only after the recipe definitions have been built.
		config.confirmOwnership();

		// The built-in storage and cell handlers are registered before any integration handler
		// added further down.
		Util.getExternalStorageRegistry().addExternalStorageInterface( new AppEngHandler() );
		Util.getCellRegistry().addCellHandler( new BasicCellHandler() );

		// Each mineshaft corridor loot entry yields between 0 and 3 items of its stack at weight
		// 2, following the WeightedRandomChestContent argument order of stack, minimum, maximum
		// and weight.
		ItemStack isA = Materials.matQuartz.func_77946_l();
		ItemStack isB = Materials.matQuartzDust.func_77946_l();
		ChestGenHooks d = ChestGenHooks.getInfo( "mineshaftCorridor" );
		d.addItem( new WeightedRandomChestContent( isA, 0, 3, 2 ) );
		d.addItem( new WeightedRandomChestContent( isB, 0, 3, 2 ) );

		try // PowerMJ
		{
			// Every integration below follows one pattern: construct the proxy inside its own try,
			// then register extras. Catching Error covers linkage errors raised when the other
			// mod's classes are absent, and catching Exception covers failures in the setup
			// itself, so one failed integration never stops the rest.
			PowerMJProxy = new ProxyPowerMJ();
			FMLLog.info( "[AppEng] MJ Power Integration Enabled." );
		}
		catch (Error g)
		{
			FMLLog.info( "[AppEng] MJ Power Integration Disabled." );
			LogIntegration( g );
		}
		catch (Exception g)
		{
			FMLLog.info( "[AppEng] MJ Power Integration Disabled." );
			LogIntegration( g );
		}

		try // BC
		{
			BCProxy = new ProxyBC();
			// If addFacade throws, BCProxy has already been set even though the log reports the
			// integration as disabled.
			BCProxy.addFacade( Blocks.blkQuartz );
			FMLLog.info( "[AppEng] BC Integration Enabled." );
		}
		catch (Error g)
		{
			FMLLog.info( "[AppEng] BC Integration Disabled." );
			LogIntegration( g );
		}
		catch (Exception g)
		{
			FMLLog.info( "[AppEng] BC Integration Disabled." );
			LogIntegration( g );
		}

		try // LP
		{
			LPProxy = new ProxyLP();
			FMLLog.info( "[AppEng] LP Integration Enabled." );
		}
		catch (Error g)
		{
			FMLLog.info( "[AppEng] LP Integration Disabled." );
			LogIntegration( g );
		}
		catch (Exception g)
		{
			FMLLog.info( "[AppEng] LP Integration Disabled." );
			LogIntegration( g );
		}

		try // CC
		{
			CCProxy = new ProxyCC();
			FMLLog.info( "[AppEng] CC Integration Enabled." );
		}
		catch (Error g)
		{
			FMLLog.info( "[AppEng] CC Integration Disabled." );
			LogIntegration( g );
		}
		catch (Exception g)
		{
			FMLLog.info( "[AppEng] CC Integration Disabled." );
			LogIntegration( g );
		}

		try
		{
			GregTechProxy = new ProxyGregTech();
			// The external storage handler is registered only after the proxy constructor
			// succeeds, and the Factorization, MFR and BS blocks below work the same way, so a
			// missing integration adds no handler.
			Util.getExternalStorageRegistry().addExternalStorageInterface( new GregTechHandler() );
			FMLLog.info( "[AppEng] GregTech Integration Enabled." );
		}
		catch (Error g)
		{
			FMLLog.info( "[AppEng] GregTech Integration Disabled." );
			LogIntegration( g );
		}
		catch (Exception g)
		{
			FMLLog.info( "[AppEng] GregTech Integration Disabled." );
			LogIntegration( g );
		}

		try
		{
			FactorizationProxy = new ProxyFactorization();
			Util.getExternalStorageRegistry().addExternalStorageInterface( new FactorizationHandler() );
			FMLLog.info( "[AppEng] Factorization Integration Enabled." );
		}
		catch (Error g)
		{
			FMLLog.info( "[AppEng] Factorization Integration Disabled." );
			LogIntegration( g );
		}
		catch (Exception g)
		{
			FMLLog.info( "[AppEng] Factorization Integration Disabled." );
			LogIntegration( g );
		}

		try
		{
			MFRProxy = new ProxyMFR();
			Util.getExternalStorageRegistry().addExternalStorageInterface( new MFRDSUHandler() );
			FMLLog.info( "[AppEng] Mine Factory Reloaded Integration Enabled." );
		}
		catch (Error g)
		{
			FMLLog.info( "[AppEng] Mine Factory Reloaded Integration Disabled." );
			LogIntegration( g );
		}
		catch (Exception g)
		{
			FMLLog.info( "[AppEng] Mine Factory Reloaded Integration Disabled." );
			LogIntegration( g );
		}

		try
		{
			BSProxy = new ProxyBS();
			Util.getExternalStorageRegistry().addExternalStorageInterface( new BSCrateHandler() );
			FMLLog.info( "[AppEng] Better Storage Integration Enabled." );
		}
		catch (Error g)
		{
			FMLLog.info( "[AppEng] Better Storage Integration Disabled." );
			LogIntegration( g );
		}
		catch (Exception g)
		{
			FMLLog.info( "[AppEng] Better Storage Integration Disabled." );
			LogIntegration( g );
		}

		try
		{
			UEProxy = new ProxyUE();
			FMLLog.info( "[AppEng] Universal Electricity Integration Enabled." );
		}
		catch (Error g)
		{
			FMLLog.info( "[AppEng] Universal Electricity Integration Disabled." );
			LogIntegration( g );
		}
		catch (Exception g)
		{
			FMLLog.info( "[AppEng] Universal Electricity Integration Disabled." );
			LogIntegration( g );
		}

		try
		{
			IC2Proxy = new ProxyIC2();
			// The macerator recipes turn the given item into flour, the ore into quartz and quartz
			// into dust, and the compressor turns dust back into quartz.
			IC2Proxy.addMaceratorRecipe( new ItemStack( Item.field_77685_T, 1 ), Materials.matFlour );
			IC2Proxy.addMaceratorRecipe( Blocks.blkQuartzOre, Materials.matQuartz );
			IC2Proxy.addMaceratorRecipe( Materials.matQuartz, Materials.matQuartzDust );
			IC2Proxy.addCompressorRecipe( Materials.matQuartzDust, Materials.matQuartz );

			// Nether-quartz recipes are skipped when disableNetherQuartzRecipes is set. Otherwise
			// the same prepared dust stack is the output of the macerator recipe and the input of
			// the reverse compressor recipe.
			if ( !AppEngConfiguration.disableNetherQuartzRecipes )
			{
				ItemStack dustRecipe = Materials.matQuartzDustNether.func_77946_l();
				dustRecipe.field_77994_a = 1;
				IC2Proxy.addMaceratorRecipe( new ItemStack( Item.field_94583_ca ), dustRecipe );
				IC2Proxy.addCompressorRecipe( dustRecipe, new ItemStack( Item.field_94583_ca ) );
			}
			FMLLog.info( "[AppEng] IC Integration Enabled." );
		}
		catch (Error g)
		{
			FMLLog.info( "[AppEng] IC Integration Disabled." );
			LogIntegration( g );
		}
		catch (Exception g)
		{
			FMLLog.info( "[AppEng] IC Integration Disabled." );
			LogIntegration( g );
		}

		try
		{
			// Like the TE block below, this one logs only when the integration fails.
			MekanismProxy = new ProxyMekanism();
			// Only macerator recipes are added through this proxy. The nether recipe passes
			// Materials.matQuartzDustNether directly instead of the prepared dust stack used by
			// the other two integrations.
			MekanismProxy.addMaceratorRecipe( new ItemStack( Item.field_77685_T, 1 ), Materials.matFlour );
			MekanismProxy.addMaceratorRecipe( Blocks.blkQuartzOre, Materials.matQuartz );
			MekanismProxy.addMaceratorRecipe( Materials.matQuartz, Materials.matQuartzDust );

			if ( !AppEngConfiguration.disableNetherQuartzRecipes )
			{
				MekanismProxy.addMaceratorRecipe( new ItemStack( Item.field_94583_ca ), Materials.matQuartzDustNether );
			}
		}
		catch (Error g)
		{
			FMLLog.info( "[AppEng] Mekanism Integration Disabled." );
			LogIntegration( g );
		}
		catch (Exception g)
		{
			FMLLog.info( "[AppEng] Mekanism Integration Disabled." );
			LogIntegration( g );
		}

		try
		{
			ForestryProxy = new ProxyForestry();
			// The provider returned by the proxy is added to the special comparison registry that
			// the constructor created.
			AppEngApi.SpecialComparsonRegistry.addComparisonProvider( ForestryProxy.getGeneticsComparisonProvider() );
			FMLLog.info( "[AppEng] Forestry Integration Enabled." );
		}
		catch (Error g)
		{
			FMLLog.info( "[AppEng] Forestry Integration Disabled." );
			LogIntegration( g );
		}
		catch (Exception g)
		{
			FMLLog.info( "[AppEng] Forestry Integration Disabled." );
			LogIntegration( g );
		}

		try
		{
			TEProxy = new ProxyTE();

			// normal
			TEProxy.addPulverizerRecipe( 80, new ItemStack( Item.field_77685_T, 1 ), Materials.matFlour );
			// The first argument is handed unchanged to the proxy. The ore recipe lists two
			// outputs, quartz and quartz dust, while the others list one.
			TEProxy.addPulverizerRecipe( 240, Blocks.blkQuartzOre, Materials.matQuartz, Materials.matQuartzDust );
			TEProxy.addPulverizerRecipe( 240, Materials.matQuartz, Materials.matQuartzDust );

			// The dust stack is prepared even when nether-quartz recipes are disabled, but it is
			// only used inside the check below.
			ItemStack dustRecipe = Materials.matQuartzDustNether.func_77946_l();
			dustRecipe.field_77994_a = 1;

			if ( !AppEngConfiguration.disableNetherQuartzRecipes )
			{
				TEProxy.addPulverizerRecipe( 240, new ItemStack( Item.field_94583_ca ), dustRecipe );
			}
		}
		catch (Error g)
		{
			FMLLog.info( "[AppEng] TE Integration Disabled." );
			LogIntegration( g );
		}
		catch (Exception g)
		{
			FMLLog.info( "[AppEng] TE Integration Disabled." );
			LogIntegration( g );
		}

		if ( AppEngConfiguration.enableMassCannon )
		{
			// Guarded by the same flag as the cannon's creation in load, because itemMassCannon is
			// null when the cannon is disabled.
			itemMassCannon.initAmmo();
		}

		// TileEntity
		GameRegistry.registerTileEntity( TileCable.class, "appeng.me.TileCable" );
		// Forge saves tiles under these string names, so renaming one stops existing tiles of that
		// class from loading. TilePartitioner is stored under "appeng.me.TilePreformatter".
		GameRegistry.registerTileEntity( TileChest.class, "appeng.me.TileChest" );
		GameRegistry.registerTileEntity( TileController.class, "appeng.me.TileController" );
		GameRegistry.registerTileEntity( TileAssembler.class, "appeng.me.TileAssembler" );
		GameRegistry.registerTileEntity( TileWireless.class, "appeng.me.TileWireless" );
		GameRegistry.registerTileEntity( TilePatternEncoder.class, "appeng.me.TilePatternEncoder" );
		GameRegistry.registerTileEntity( TileTerminal.class, "appeng.me.TileTerminal" );
		GameRegistry.registerTileEntity( TileDrive.class, "appeng.me.TileDrive" );
		GameRegistry.registerTileEntity( TilePartitioner.class, "appeng.me.TilePreformatter" );
		GameRegistry.registerTileEntity( TileInputCable.class, "appeng.me.TileInputCable" );
		GameRegistry.registerTileEntity( TileOutputCable.class, "appeng.me.TileOutputCable" );
		GameRegistry.registerTileEntity( TileCraftingTerminal.class, "appeng.me.TileCraftingTerminal" );
		GameRegistry.registerTileEntity( TileLevelEmitter.class, "appeng.me.TileLevelEmitter" );
		GameRegistry.registerTileEntity( TileAssemblerMB.class, "appeng.me.TileAssemblerMB" );
		GameRegistry.registerTileEntity( TileDarkCable.class, "appeng.me.TileDarkCable" );
		GameRegistry.registerTileEntity( TileStorageBus.class, "appeng.me.TileStorageBus" );
		GameRegistry.registerTileEntity( TileIOPort.class, "appeng.me.TileIOPort" );
		GameRegistry.registerTileEntity( TileCraftingMonitor.class, "appeng.me.TileCraftingMonitor" );
		GameRegistry.registerTileEntity( TileStorageMonitor.class, "appeng.me.TileStorageMonitor" );
		GameRegistry.registerTileEntity( TileColorlessCable.class, "appeng.me.TileColorlessCable" );
		GameRegistry.registerTileEntity( TileTransitionPlane.class, "appeng.me.TileTransitionPlane" );
		GameRegistry.registerTileEntity( TilePowerRelay.class, "appeng.me.TilePowerRelay" );
		GameRegistry.registerTileEntity( TileEnergyCell.class, "appeng.me.TileEnergyCell" );
		GameRegistry.registerTileEntity( TileCondenser.class, "appeng.me.TileCondenser" );

		// Tech 1
		GameRegistry.registerTileEntity( TileGrinder.class, "appeng.tech1.TileGrinder" );
		GameRegistry.registerTileEntity( TilePhantom.class, "appeng.tech1.TilePhantom" );

		// Supported Blocks
		if ( AppEngConfiguration.sharePowerLPRS485 )
		{
			try
			{
				// The LP-aware class is tried only when sharePowerLPRS485 is set; if it cannot be
				// linked, NoClassDefFoundError leads to the plain TileInterface being registered
				// under the same name. In every branch, interfaceClass records the class actually
				// registered.
				GameRegistry.registerTileEntity( interfaceClass = TileLPInterface.class, "appeng.me.TileInterface" );
			}
			catch (NoClassDefFoundError err)
			{
				GameRegistry.registerTileEntity( interfaceClass = TileInterface.class, "appeng.me.TileInterface" );
			}
		}
		else
		{
			GameRegistry.registerTileEntity( interfaceClass = TileInterface.class, "appeng.me.TileInterface" );
		}

		// and We're done!
		totalStartTime += System.currentTimeMillis() - StartTime;
		// Logged once, covering load plus postInit, and shown only when allowLogging is on.
		log( "Startup Time: " + totalStartTime + "ms" );
	}

	// Writes the throwable with its stack trace at INFO level, and only when logIntegration is
	// enabled; the matching "Disabled" line is always printed by the caller.
	private void LogIntegration(Throwable g)
	{
		if ( AppEngConfiguration.logIntegration )
			FMLLog.getLogger().logp( Level.INFO, "Appeng", "PostInit", "Integration Failure", g );
	}

	// Milliseconds accumulated by load and postInit.
	long totalStartTime = 0;

	// Scatters quartz ore veins through a chunk, with the vein count and height range scaled by
	// the world's sea level; Forge calls it through the generator registered in load.
	@Override
	public void generate(Random r, int chunkX, int chunkZ, World w, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		// The value taken from the world's provider plus one; the examples below use a result of
		// 64.
		int sealevel = w.field_73011_w.func_76557_i() + 1;

		// Nothing is generated when world generation of quartz is off or when load has not yet
		// published the ore stack.
		if ( AppEngConfiguration.enableWorldGenQuartz && Blocks.blkQuartzOre != null )
		{
			// The product is computed in integer arithmetic before widening to double. A sealevel
			// of 64 gives 15*64/64 = 15, and 32 gives 480/64 = 7.
			double oreDepthMultiplier = 15 * sealevel / 64;

			// A normal sample with mean oreDepthMultiplier and standard deviation equal to its
			// square root: for 15, about 15 ± 3.9, so roughly 7 veins from scale/2. A draw of 1 or
			// less produces none.
			int scale = (int) Math.round( r.nextGaussian() * Math.sqrt( oreDepthMultiplier ) + oreDepthMultiplier );

			for (int x = 0; x < (scale / 2); ++x)
			{
				// nextInt(22) spans 0 to 21, so vein origins can land up to 5 blocks past the
				// chunk's 16-block width.
				int posX = chunkX * 16 + r.nextInt( 22 );
				// With sealevel 64 this is nextInt(40) + nextInt(22) + 12, so heights range from
				// 12 to 72. Random.nextInt needs both bounds to be positive, which holds once
				// sealevel is at least 3.
				int posY = r.nextInt( 40 * sealevel / 64 ) + r.nextInt( 22 * sealevel / 64 ) + 12 * sealevel / 64;
				// The vein size passed to WorldGenMinable is 4 plus additionalOresPerCluster, and
				// the vein replaces only the block given as its fourth constructor argument.
				int posZ = chunkZ * 16 + r.nextInt( 22 );
				(new WorldGenMinable( Blocks.blkQuartzOre.field_77993_c, Blocks.blkQuartzOre.func_77960_j(), 4 + AppEngConfiguration.additionalOresPerCluster, Block.field_71981_t.field_71990_ca )).func_76484_a( w, r, posX, posY, posZ );
			}
		}
	}

	// Synchronized together with setCurrentVersion on this instance, so a read made while another
	// thread writes sees a complete value.
	public synchronized String getCurrentVersion()
	{
		return currentVersion;
	}

	public synchronized void setCurrentVersion(String currentVersion)
	{
		this.currentVersion = currentVersion;
	}

	// obj must be an AEItemStack, an ItemStack or null; an AEItemStack is unwrapped through
	// getSharedItemStack.
	public static void craftingLog(Object obj, String string)
	{
		ItemStack req = null;

		if ( obj instanceof AEItemStack )
			req = ((AEItemStack) obj).getSharedItemStack();
		else
			req = (ItemStack) obj;

		// A null stack logs nothing. Output needs logCrafting here and allowLogging inside log,
		// and it takes the form stack name, " - ", then the message.
		if ( req != null && AppEngConfiguration.logCrafting )
			log( req.func_77977_a() + " - " + string );
	}

	// Only the client instance may be null, because it is created only when Platform.isClient is
	// true during load.
	public AEGenericTick AEGenericTick_client;
	public AEGenericTick AEGenericTick_server;

	// Set during load to ClientSide or ServerSide before initSided is called on it.
	public IAESidedProxy SideProxy;

	// Set in postInit to the interface tile class that was registered, and null until then.
	Class interfaceClass;

	// Creates an interface tile by reflection from interfaceClass, so the LP-aware variant is used
	// whenever it was the class registered. Reflective instantiation failures fall back to a plain
	// TileInterface. Callers must wait until postInit has set interfaceClass, or the call fails on
	// a null class.
	public TileEntity createInterfaceTile()
	{
		try
		{
			return (TileEntity) interfaceClass.newInstance();
		}
		catch (InstantiationException e)
		{
			return new TileInterface();
		}
		catch (IllegalAccessException e)
		{
			return new TileInterface();
		}
	}
}
