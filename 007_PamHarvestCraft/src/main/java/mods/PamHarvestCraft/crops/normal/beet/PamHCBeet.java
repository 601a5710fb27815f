/*
 * FML mod that adds the beet crop through two lifecycle steps that share static fields. preInit
 * loads IDs, the grass-drop flag, food value and seed weight from a config file, and registers the
 * bonemeal listener. load then constructs the items, then the crop and storage blocks, because the
 * crop needs the items' field_77779_bT values. It then registers ore-dictionary entries, the grass
 * seed, names and eight shapeless recipes. FML calls preInit first, so load always sees the
 * configured IDs.
 */
package mods.PamHarvestCraft.crops.normal.beet;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.LanguageRegistry;

import java.util.logging.Level;

import mods.PamHarvestCraft.BlockPamCrop;
import mods.PamHarvestCraft.BlockPamStorage;
import mods.PamHarvestCraft.ItemPam;
import mods.PamHarvestCraft.ItemPamSeed;
import mods.PamHarvestCraft.ItemPamSeedFood;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.src.ModLoader;
import net.minecraftforge.common.Configuration;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.oredict.OreDictionary;
import net.minecraftforge.oredict.ShapelessOreRecipe;

/**
 * Clients need this mod to join a server running it, but a server is not required to have it.
 */
@Mod(modid = "PamHCBeet", name = "Pam's HarvestCraft Beet", version = "1.0")
@NetworkMod(clientSideRequired = true, serverSideRequired = false)
public class PamHCBeet
{
    /**
     * FML injects the client proxy on the client and the common proxy on the server. Both render
     * hooks are empty.
     */
    @SidedProxy(clientSide = "mods.PamHarvestCraft.crops.normal.beet.ClientProxyPamHCBeet", serverSide = "mods.PamHarvestCraft.crops.normal.beet.CommonProxyPamHCBeet")
    public static CommonProxyPamHCBeet proxy;

    /**
     * Defaults only. Each matches the fallback given to cfg.get in preInit, so a missing key
     * leaves the same value.
     */
    public static int beetcropID = 3816;
    public static int beetstorageID = 3817;
    public static int beetID = 15754;
    public static int beetseedID = 15755;
    public static int beetseedpacketID = 15756;
    public static int beetseedboxID = 15757;

    /**
     * With the defaults, one seed drops from grass at weight 2, and eating a beet restores 1.
     */
    public static boolean seeddropfromgrass = true;
    public static int beetcropfoodrestore = 1;
    public static int seedrarity = 2;

    /**
     * All null until load runs. pambeetCrop is also read by the bonemeal listener.
     */
    public static Block pambeetCrop;
    public static Block pambeetStorage;
    public static Item beetItem;
    public static Item beetseedItem;
    public static Item beetseedpacketItem;
    public static Item beetseedboxItem;
    /**
     * A one-block stack with metadata 0 of the storage block, used to name the crate.
     */
    public static ItemStack beetStorage;

    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent event)
    {
        Configuration cfg = new Configuration(event.getSuggestedConfigurationFile());

        // Registered before pambeetCrop is created. The listener's check relies on load having set
        // it.
        MinecraftForge.EVENT_BUS.register(new PamBeetBonemealEvent());

        try
        {
            cfg.load();

            // Block IDs come from the "block" category and item IDs from "item". cfg.get adds a
            // key with the given default when it is absent.
            beetcropID = cfg.get("block", "beetcropID", 3816).getInt();
            beetstorageID = cfg.get("block", "beetstorageID", 3817).getInt();
            beetID = cfg.get("item", "beetID", 15754).getInt();
            beetseedID = cfg.get("item", "beetseedID", 15755).getInt();
            beetseedpacketID = cfg.get("item", "beetseedpacketID", 15756).getInt();
            beetseedboxID = cfg.get("item", "beetseedboxID", 15757).getInt();

            seeddropfromgrass = cfg.get("general", "seeddropfromgrass", true).getBoolean(true);
            beetcropfoodrestore = cfg.get("general", "beetcropfoodrestore", 1).getInt();
            seedrarity = cfg.get("general", "seedrarity", 2).getInt();
        }
        catch (Exception e)
        {
            // Any exception is logged and preInit carries on. Values read before the failure stay,
            // and later fields keep their defaults.
            FMLLog.log(Level.SEVERE, e, "PamHCBeet has a problem loading it's configuration", new Object[0]);
        }
        finally
        {
            // Saved in finally, so the file is written even when loading failed.
            cfg.save();
        }
    }

    @Mod.Init
    public void load(FMLInitializationEvent event)
    {
        // Does nothing in either proxy.
        proxy.registerRenderThings();

        // Given the configured food value, 1.2F, beetcropID and the field_71990_ca of
        // Block.field_72050_aA. beetcropID must be settled before the crop block is built below.
        beetItem = new ItemPamSeedFood(beetID, beetcropfoodrestore, 1.2F, beetcropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:beetItem");
        beetseedItem = new ItemPamSeed(beetseedID, beetcropID, Block.field_72050_aA.field_71990_ca).func_77655_b("PamHarvestCraft:beetseedItem");
        beetseedpacketItem = new ItemPam(beetseedpacketID).func_77655_b("PamHarvestCraft:beetseedpacketItem");
        beetseedboxItem = new ItemPam(beetseedboxID).func_77655_b("PamHarvestCraft:beetseedboxItem");

        // Wired to the seed and crop items just built, so those items must exist first.
        pambeetCrop = new BlockPamCrop(beetcropID, "beet").setSeedItem(beetseedItem.field_77779_bT).setCropItem(beetItem.field_77779_bT);
        pambeetStorage = new BlockPamStorage(beetstorageID, 0).func_71864_b("PamHarvestCraft:beetStorage");

        //Register with ore dictionary
        OreDictionary.registerOre("cropBeet", beetItem);
        // Also listed under the shared listAllveggie and listAllseed groups, not only cropBeet and
        // seedBeet.
        OreDictionary.registerOre("listAllveggie", beetItem);
        OreDictionary.registerOre("seedBeet", beetseedItem);
        OreDictionary.registerOre("listAllseed", beetseedItem);

        //Set grass drop seed
        if (seeddropfromgrass)
        {
            // Skipped when seeddropfromgrass is false, as the config allows.
            MinecraftForge.addGrassSeed(new ItemStack(beetseedItem, 1, 0), seedrarity);
        }

        //Register crops/blocks
        ModLoader.registerBlock(pambeetCrop);
        ModLoader.registerBlock(pambeetStorage);
        // Built after the storage block is registered. It is used only to give the crate its
        // display name.
        beetStorage = new ItemStack(pambeetStorage, 1, 0);

        //Names
        LanguageRegistry.addName(beetItem, "Beet");
        LanguageRegistry.addName(beetseedItem, "Beet Seed");
        LanguageRegistry.addName(beetseedpacketItem, "Beet Seed Packet");
        LanguageRegistry.addName(beetseedboxItem, "Beet Seed Box");
        LanguageRegistry.addName(beetStorage, "Beet Crate");

        //Crafting
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(beetseedItem, beetItem));
        // Any two cropBeet ore entries, including other mods' beets, become two of this mod's
        // beets. The line above gives one seed per beet.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(beetItem, 2), "cropBeet", "cropBeet"));
        // Nine beets to one crate, and the next line turns a crate back into 9, so nothing is lost
        // either way.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(pambeetStorage, beetItem, beetItem, beetItem, beetItem, beetItem, beetItem, beetItem, beetItem, beetItem));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(beetItem, 9), pambeetStorage));
        // Eight seeds per packet and eight packets per box, so a box equals 64 seeds.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(beetseedpacketItem, beetseedItem, beetseedItem, beetseedItem, beetseedItem, beetseedItem, beetseedItem, beetseedItem, beetseedItem));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(beetseedItem, 8), beetseedpacketItem));
        // Reversed by the next recipe, which gives back 8 packets.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(beetseedboxItem, beetseedpacketItem, beetseedpacketItem, beetseedpacketItem, beetseedpacketItem, beetseedpacketItem, beetseedpacketItem, beetseedpacketItem, beetseedpacketItem));
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(new ItemStack(beetseedpacketItem, 8), beetseedboxItem));
    }
}
