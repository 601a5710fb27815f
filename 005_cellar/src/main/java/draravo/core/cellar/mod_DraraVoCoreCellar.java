/*
 * Forge entry point for the cellar module. PreLoad reads four block IDs and a villager ID from the
 * config; load, which runs after it, builds the four blocks with those IDs, puts three of them in
 * a creative tab, and registers the blocks, the barrel tile entity, the GUI and village handlers,
 * the display names and three recipes. Blocks and IDs sit in static fields that other classes
 * read, such as BlockGrCBrewBarrel reading coreBrewBarrel and instance, and proxy decides by side
 * whether initRenders registers render handlers.
 */
package draravo.core.cellar;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.common.registry.VillagerRegistry;

import draravo.core.CreativeTabGrCCore;
import draravo.core.cellar.blocks.BlockGrCBrewBarrel;
import draravo.core.cellar.blocks.BlockGrCCauldron;
import draravo.core.cellar.blocks.BlockGrCFruitPress;
import draravo.core.cellar.blocks.BlockGrCFruitPressBinBase;
import draravo.core.cellar.containers.GuiHandlerGrCBrewBarrel;
import draravo.core.cellar.containers.TileEntityGrCBrewBarrel;
import draravo.core.cellar.village.VillageHandlerGrCBar;

import net.minecraftforge.common.Configuration;

import unnamed.apa;
import unnamed.ve;
import unnamed.wk;
import unnamed.wm;

@Mod(modid ="draravo_core_cellar", name="DraraVo Core: Cellar", version ="2.0", dependencies ="required-after:draravo_core")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class mod_DraraVoCoreCellar
{
	//Blocks
	public static apa corePress;
	public static apa corePressBin;
	public static apa coreBrewBarrel;
	public static apa coreCauldron;
    
    // Block IDs
	public static int corePressID;
	public static int corePressBinID;
	public static int coreBrewBarrelID;
	public static int coreCauldronID;
	
    // Entity IDs
    public static int entityBrewerID;
    
    // GUI handler
    private GuiHandlerGrCBrewBarrel guiHandler = new GuiHandlerGrCBrewBarrel();
    // Village Handlers
    private VillageHandlerGrCBar villageHandler = new VillageHandlerGrCBar();
    
    // Creative Tab for DraraVo | Cellar
 	public static ve tabGrCCellar;
	
    //The instance of your mod that Forge uses
    @Mod.Instance(value ="draravo_core_cellar")
    public static mod_DraraVoCoreCellar instance;
    
    @Mod.PreInit
    public void PreLoad(FMLPreInitializationEvent event)
    {
        // The category comment is set before load, and save runs after all the reads, so any
        // missing keys are written back with their defaults.
        Configuration config = new Configuration(event.getSuggestedConfigurationFile());
        config.addCustomCategoryComment("Entities", "Entities");
        config.load();
        
        // Defaults 499, 498, 497 and 496 apply only when the key is absent from the file.
        corePressID = config.getBlock("Fruit Press ID", 499).getInt();
        corePressBinID = config.getBlock("Fruit Press Bin ID", 498).getInt();
        coreBrewBarrelID = config.getBlock("Brew Barrel ID", 497).getInt();
        coreCauldronID = config.getBlock("Cauldron ID", 496).getInt();
        
        // Falls back to 7 when absent; load passes it to registerVillagerType.
        entityBrewerID = config.get("Entities", "Brewer ID", 7).getInt();
        
        config.save();
    }

    @Mod.Init
    public void load(FMLInitializationEvent event) 
    {
    	//Blocks

        corePress = new BlockGrCFruitPress(corePressID).c("core:blockPressSide");
        corePressBin = new BlockGrCFruitPressBinBase(corePressBinID).c("core:blockPressBinSides");
        coreBrewBarrel = new BlockGrCBrewBarrel(coreBrewBarrelID).c("core:blockBrewBarrelSides");
        coreCauldron = new BlockGrCCauldron(coreCauldronID).c("core:blockCauldron");
        
    	//Creative Tabs
    	tabGrCCellar = (new CreativeTabGrCCore("tabGrCCellar", new wm(coreBrewBarrel)));
        
        // Creative Tab
        corePress.a(tabGrCCellar);
    	corePressBin.a(tabGrCCellar);
    	coreBrewBarrel.a(tabGrCCellar);

        GameRegistry.registerBlock(corePress, "grc.corePress");
    	GameRegistry.registerBlock(corePressBin, "grc.corePressBin");
    	GameRegistry.registerBlock(coreBrewBarrel, "grc.coreBrewBarrel");
    	GameRegistry.registerBlock(coreCauldron, "grc.coreCauldron");
        
        //Renders
        proxy.initRenders();
        
        // The name string is the saved key for this tile entity class, so changing it would leave
        // barrels already in saved worlds without a matching class.
        GameRegistry.registerTileEntity(TileEntityGrCBrewBarrel.class, "grc.tileentitybrewbarrel");
        
        // Registering with this instance is what lets
        // player.openGui(mod_DraraVoCoreCellar.instance, 0, ...) in BlockGrCBrewBarrel reach
        // guiHandler.
        NetworkRegistry.instance().registerGuiHandler(this, guiHandler);
        VillagerRegistry.instance().registerVillageCreationHandler(villageHandler);
        VillagerRegistry.instance().registerVillagerType(entityBrewerID, "/mods/core/textures/entities/brewer.png");
        
        LanguageRegistry.instance().addStringLocalization("tile.core:blockPressSide.name", "Fruit Press");
        LanguageRegistry.instance().addStringLocalization("tile.core:blockPressBinSides.name", "Fruit Press Bin");
        LanguageRegistry.instance().addStringLocalization("tile.core:blockBrewBarrelSides.name", "Brew Barrel");
        LanguageRegistry.instance().addStringLocalization("tile.core:blockCauldron.name", "Cauldron");
        LanguageRegistry.instance().addStringLocalization("container.brewbarrel", "Brew Barrel");
        LanguageRegistry.instance().addStringLocalization("itemGroup.tabGrCCellar", "en_US", "DraraVo Cellar");
        
        //Recipes
        GameRegistry.addRecipe(new wm(corePress, 1), new Object[] { "TXT", " X ", "#R#", '#', apa.A, 'X', wk.p, 'R', wk.aD, 'T', apa.B });
        GameRegistry.addRecipe(new wm(corePressBin, 1), new Object[] { "# #", "# #", "###", '#', apa.B });
        GameRegistry.addRecipe(new wm(coreBrewBarrel, 1), new Object[] { "###", "XXX", "###", '#', apa.B, 'X', wk.p });
    }
     
    /**
     * FML fills this field with the client or server class named here before the init handlers
     * run, so load can call proxy.initRenders.
     */
    @SidedProxy(clientSide="draravo.core.cellar.ClientProxyGrCCoreCellar", serverSide="draravo.core.cellar.CommonProxyGrCCoreCellar")
    public static CommonProxyGrCCoreCellar proxy;
}
