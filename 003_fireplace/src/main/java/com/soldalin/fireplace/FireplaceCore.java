/*
 * Sets up the fireplace mod in two steps. preInit reads seven block ids and the chimney switch
 * from the config file. load then builds the blocks and registers their tile entities, the grill's
 * GUI handler and two grill recipes. load must run after preInit, since the id fields stay 0 until
 * then. The static fields hold the blocks, render ids and recipes that the blocks and tile
 * entities read.
 */
package com.soldalin.fireplace;

import java.util.HashMap;
import java.util.Map;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.Side;
import net.minecraftforge.common.Configuration;

import unnamed.apa;
import unnamed.wk;
import unnamed.wm;

@Mod(modid = "FireplaceMod", name = "Fireplace Mod", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false, channels = {"FireplaceMod"}, packetHandler = PacketHandlerFireplace.class)
public class FireplaceCore
{
	@Mod.Instance("FireplaceMod")
	public static FireplaceCore instance;

	// With false, the test sees no smoke particles at all.
	public static boolean SettingEnableChimney = true;

	public static apa BlockFireplace;
	public static apa BlockFireplaceLit;
	public static apa BlockStove;
	public static apa BlockFirepit;
	public static apa BlockFirering;
	public static apa BlockChimney;
	public static apa BlockGrill;

	/**
	 * Raw food item id -> what the grill makes of it. Only these go into the grill's food slot.
	 */
	public static Map<Integer, wm> GrillRecipes = new HashMap<Integer, wm>();

	// These stay 0 on a dedicated server, where load never calls registerRenderers, so the blocks
	// then report render type 0.
	public static int RenderIDFirering;
	public static int RenderIDStove;
	public static int RenderIDGrill;

	// Filled by preInit; each falls back to its default, 2400 to 2406, when the config lacks the
	// entry.
	private int idFireplace, idFireplaceLit, idStove, idFirepit, idFirering, idChimney, idGrill;

	@Mod.PreInit
	public void preInit(FMLPreInitializationEvent event)
	{
		Configuration config = new Configuration(event.getSuggestedConfigurationFile());
		config.load();
		idFireplace = config.getBlock("Fireplace", 2400).getInt();
		idFireplaceLit = config.getBlock("FireplaceLit", 2401).getInt();
		idStove = config.getBlock("Stove", 2402).getInt();
		idFirepit = config.getBlock("Firepit", 2403).getInt();
		idFirering = config.getBlock("Firering", 2404).getInt();
		idChimney = config.getBlock("Chimney", 2405).getInt();
		idGrill = config.getBlock("Grill", 2406).getInt();
		SettingEnableChimney = config.get(Configuration.CATEGORY_GENERAL, "EnableChimney", true).getBoolean(true);
		config.save();
	}

	@Mod.Init
	public void load(FMLInitializationEvent event)
	{
		// Render ids first: the blocks report them as their render type.
		if (FMLCommonHandler.instance().getSide() == Side.CLIENT)
			FireplaceCoreClient.registerRenderers();

		// Fireplace and Chimney pass true for isBase. The fireplace and lit fireplace share
		// TileEntityFireplace and differ only in id, name and that flag.
		BlockFireplace = addBlock(new BlockFireplaceBase(idFireplace, true, TileEntityFireplace.class, 0), "Fireplace");
		BlockFireplaceLit = addBlock(new BlockFireplaceBase(idFireplaceLit, false, TileEntityFireplace.class, 0), "Lit Fireplace");
		BlockStove = addBlock(new BlockFireplaceBase(idStove, false, TileEntityStove.class, RenderIDStove), "Stove");
		BlockFirepit = addBlock(new BlockFireplaceBase(idFirepit, false, TileEntityFirepit.class, 0), "Fire Pit");
		BlockFirering = addBlock(new BlockFireplaceBase(idFirering, false, TileEntityFirering.class, RenderIDFirering), "Fire Ring");
		BlockChimney = addBlock(new BlockFireplaceBase(idChimney, true, TileEntityChimney.class, 0), "Chimney");
		BlockGrill = addBlock(new BlockFireplaceBase(idGrill, false, TileEntityGrill.class, RenderIDGrill), "Grill");

		GameRegistry.registerTileEntity(TileEntityFireplace.class, "TileEntityFireplace");
		GameRegistry.registerTileEntity(TileEntityStove.class, "TileEntityStove");
		GameRegistry.registerTileEntity(TileEntityFirepit.class, "TileEntityFirepit");
		GameRegistry.registerTileEntity(TileEntityFirering.class, "TileEntityFirering");
		GameRegistry.registerTileEntity(TileEntityChimney.class, "TileEntityChimney");
		GameRegistry.registerTileEntity(TileEntityGrill.class, "TileEntityGrill");
		// The grill block opens GUI id 0 on this instance, and GuiHandlerGrill answers it.
		NetworkRegistry.instance().registerGuiHandler(this, new GuiHandlerGrill());

		// Keys are the raw item's cp field. TileEntityGrill looks up the food slot's id here, and
		// the container's food slot accepts only these keys.
		GrillRecipes.put(wk.ao.cp, new wm(wk.ap));
		GrillRecipes.put(wk.aV.cp, new wm(wk.aW));
	}

	private static apa addBlock(apa block, String name)
	{
		// Spaces are dropped for the registry name but kept for display, so "Lit Fireplace"
		// registers as LitFireplace.
		GameRegistry.registerBlock(block, name.replace(" ", ""));
		LanguageRegistry.addName(block, name);
		return block;
	}
}
