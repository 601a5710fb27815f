/*
 * Reads the block id and catch settings from the suggested config file in PreLoad, then in load
 * builds and registers the fishnet block, its tile entity, the GUI handler, display strings and a
 * crafting recipe. PreLoad has to run first, because load builds the block from fishnetID and
 * BlockGrCFishnet reads the catch values through instance.
 */
package draravo.fishnet;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.Property;

import unnamed.apa;
import unnamed.wm;

@Mod(modid = "draravo_fishnet", name = "DraraVo Fishnet", version = "4.2")
@NetworkMod( clientSideRequired = true, serverSideRequired = false )
public class mod_DraraVoFishnet {

    /**
     * BlockGrCFishnet reads the catch settings through this and passes it to openGui.
     */
    @Mod.Instance("draravo_fishnet")
    public static mod_DraraVoFishnet instance;

	public static apa fishnet; //// PublicBlocks
	public static int fishnetID;

	private GuiHandlerGrCFishnet guiHandler = new GuiHandlerGrCFishnet();

	public static int fishnetCatchRate;
	public static int fishnetCatchChance;

    @Mod.PreInit
    public void PreLoad(FMLPreInitializationEvent FMLevent ){
    	Configuration config = new Configuration(FMLevent.getSuggestedConfigurationFile());
    	config.load();
    	// Defaults to 508 when the config has no entry.
    	fishnetID = config.getBlock("Fishnet ID", 508).getInt(); //// Add More IDs as needed.

    	Property rateProperty = config.get("general", "Rate of Catching A Fish", 10);
    	rateProperty.comment = "Default : 10    || Higher = Slower";
    	fishnetCatchRate = rateProperty.getInt();
    	// Values below 1 become 1, so a configured 0 or -5 behaves as 1.
    	if(fishnetCatchRate < 1 ){
    		fishnetCatchRate = 1;
    	}

    	Property chanceProperty = config.get("general", "Chance of Catching A Fish", 30);
    	chanceProperty.comment = "Default : 30    || Higher = Slower";
    	fishnetCatchChance = chanceProperty.getInt();
    	// Also floored at 1; the block subtracts nearby matches from this, so 1 makes every call
    	// with a match add an item.
    	if(fishnetCatchChance < 1 ){
    		fishnetCatchChance = 1;
    	}


    	// Writes the defaults and comments back so the file lists every option.
    	config.save();


    }

    @Mod.Init
    public void load(FMLInitializationEvent FMLevent ){

        //// Define the Fishnet
        fishnet = new BlockGrCFishnet(fishnetID).c("fishnet:blockFishnet");
        // The block is registered under "grc.fishnet"; the icon and name key it was given match
        // those used in the block and the strings below.
        GameRegistry.registerBlock(fishnet, "grc.fishnet");
        // The tile entity class is tied to this string key.
        GameRegistry.registerTileEntity(TileEntityGrCFishnet.class, "grc.tileentityfishnet");
        NetworkRegistry.instance().registerGuiHandler(this, guiHandler);

        //// Text
        LanguageRegistry.instance().addStringLocalization("tile.fishnet:blockFishnet.name", "Fishnet");
        // Matches the default name that TileEntityGrCFishnet.b() returns.
        LanguageRegistry.instance().addStringLocalization("container.fishnet", "Fishnet");

        //// Crafting
        GameRegistry.addRecipe(new wm(fishnet, 1),
        "###",
        "@ @",
        "###",
        '#', apa.af,
        '@', apa.B);
    }
}
