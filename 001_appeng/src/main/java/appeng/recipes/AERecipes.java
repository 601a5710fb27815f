/*
 * Registers the mod's crafting, smelting, grinder and, when BuildCraft classes load,
 * assembly-table recipes, all from the constructor. The constructor first settles the shared
 * ingredient fields (the two chip stacks and the wooden gear) through BuildCraft detection, then
 * calls the grouped add methods in a fixed order. Those methods build shaped, shapeless or quartz
 * recipes and push them into the list taken from CraftingManager, while furnace and grinder
 * entries go to their own managers. Config flags decide whether processor, grinder and
 * nether-quartz unblocking recipes are added, and the three crafting wrappers drop any recipe
 * whose output is null.
 */
package appeng.recipes;

import appeng.api.Blocks;
import appeng.api.Items;
import appeng.api.Materials;
import appeng.api.Util;
import appeng.api.me.tiles.IColoredMETile;
import appeng.common.AppEng;
import appeng.common.AppEngApi;
import appeng.common.AppEngConfiguration;
import appeng.common.registries.AppEngGrinderRecipeManager;

import buildcraft.api.recipes.AssemblyRecipe;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.ReflectionHelper;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraftforge.oredict.OreDictionary;

/**
 * All registration happens in the constructor, and nothing here checks whether recipes were added
 * before, so each new instance calls every add method again.
 */
public class AERecipes {
    
    public AERecipes() {
        {
            // appEng must be set first, because BCCompatibility writes appEng.buildCraftMode and
            // AddMECables reads appEng.blkCable_Colored.
            appEng = AppEng.getInstance();
            // Every shaped, shapeless and quartz recipe made by the wrapper methods is appended to
            // this list, so it must be assigned before any add method runs.
            recipeList = CraftingManager.func_77594_a().func_77592_b();
            // The chip fields default to the mod's own processors. These defaults must come before
            // BCCompatibility, which may overwrite them with BuildCraft chipset stacks.
            DiamondChip = Materials.matProcessorAdvanced;
            GoldChip = Materials.matProcessorBasic;
            // Runs before every other group because it settles GoldChip, DiamondChip and woodGear,
            // which later recipes use as ingredients. It also sets buildCraftMode, which the very
            // next check reads.
            BCCompatibility();

            // Processor recipes are skipped only when useBuildcraftChips is on and BuildCraft was
            // found. For example, with the flag on but BuildCraft absent, buildCraftMode is false
            // and the mod's own processor recipes are still added.
            if (!AppEngConfiguration.useBuildcraftChips || !appEng.buildCraftMode) {
                addProcessors();
            }

            // May replace Materials.matIronNugget with an ore-dictionary entry before the
            // remaining groups are built.
            AddNuggets();

            AddQuartzTools();

            // Only the crank and grinder block recipes depend on enableGrinder;
            // AddGrinderProcessingRecipes below is called either way.
            if (AppEngConfiguration.enableGrinder) {
                addGrindStnone();
            }

            AddCraftingMats();

            addStorageCells();

            AddTools();

            AddMECables();

            AddMEItems();

            AddMEBlocks();

            // Smelting turns the uncooked processors made in addProcessors into finished ones, so
            // these two groups together form the processor chain.
            AddFurnaceProcessingRecipes();

            AddGrinderProcessingRecipes();
        }
    }

    /**
     * Each entry is keyed on the input stack's item and metadata through addFurnaceRecipe, and the
     * float is the experience value handed to addSmelting.
     */
    private void AddFurnaceProcessingRecipes() {
        // Iron Dust -> Iron
        addFurnaceRecipe(
            Materials.matIronDust,
            new ItemStack(Item.field_77703_o),
            0.7f);

        // Gold Dust -> Gold
        addFurnaceRecipe(
            Materials.matGoldDust,
            new ItemStack(Item.field_77717_p),
            1.0f);

        // Flour - Baked flour!
        addFurnaceRecipe(
            Materials.matFlour,
            new ItemStack(Item.field_77684_U),
            0.1f);

        // Quartz Dust -> Silicon
        addFurnaceRecipe(
            Materials.matQuartzDust,
            Materials.matSilicon,
            0.2f);

        // Nether Quartz Dust -> Silicon
        addFurnaceRecipe(
            Materials.matQuartzDustNether,
            Materials.matSilicon,
            0.2f);

        // AE Advanced Processor Uncooked -> AE Advanced Processor
        addFurnaceRecipe(
            Materials.matProcessorAdvancedUncooked,
            Materials.matProcessorAdvanced,
            0.2f);

        // AE Basic Processor Uncooked -> AE Basic Processor
        addFurnaceRecipe(
            Materials.matProcessorBasicUncooked,
            Materials.matProcessorBasic,
            0.2f);
    }

    /**
     * Feeds the grinder manager held in AppEngApi.GrinderRecipes. Its ore-dictionary entries go in
     * first, then fixed input/output pairs whose trailing integer is passed to addRecipe
     * unchanged.
     */
    private void AddGrinderProcessingRecipes() {
        AppEngGrinderRecipeManager GrinderRecipes = AppEngApi.GrinderRecipes;

        GrinderRecipes.addOreDiciontaryEntires();

        // The nether quartz dust output is taken from Materials.matQuartzDustNether through
        // func_77946_l and set to a stack size of 1. The last grinder entry therefore yields
        // exactly one, whatever size the Materials stack holds.
        ItemStack dustRecipe = Materials.matQuartzDustNether.func_77946_l();
        dustRecipe.field_77994_a = 1;

        GrinderRecipes.addRecipe(
            new ItemStack(
                Block.field_71981_t),
            new ItemStack(
                Block.field_71978_w),
            1);
        // Chains with the previous entry: Block.field_71981_t grinds to Block.field_71978_w, which
        // in turn grinds to Block.field_71939_E.
        GrinderRecipes.addRecipe(
            new ItemStack(
                Block.field_71978_w),
            new ItemStack(
                Block.field_71939_E),
            8);
        GrinderRecipes.addRecipe(
            new ItemStack(
                Block.field_71957_Q),
            new ItemStack(
                Block.field_71939_E),
            4);
        GrinderRecipes.addRecipe(
            new ItemStack(
                Block.field_71946_M),
            new ItemStack(
                Block.field_71939_E),
            4);
        // An output stack built with a count, here 4 of Item.field_77722_bw, gives that many items
        // per grind of one input.
        GrinderRecipes.addRecipe(
            new ItemStack(
                Item.field_77731_bo),
            new ItemStack(
                Item.field_77722_bw,
                4),
            8);
        GrinderRecipes.addRecipe(
            new ItemStack(
                Block.field_72014_bd),
            new ItemStack(
                Item.field_77751_aT,
                4),
            8);
        GrinderRecipes.addRecipe(
            new ItemStack(
                Block.field_71940_F),
            new ItemStack(
                Item.field_77804_ap),
            2);
        // ItemStack(item, 6, 15) yields six items with metadata 15, so only that variant of
        // Item.field_77756_aW is produced.
        GrinderRecipes.addRecipe(
            new ItemStack(
                Item.field_77755_aX),
            new ItemStack(
                Item.field_77756_aW,
                6,
                15),
            4);
        GrinderRecipes.addRecipe(
            new ItemStack(
                Item.field_77758_aJ,
                1),
            new ItemStack(
                Item.field_77747_aY,
                2),
            8);
        // The output is the shared Materials.matFlour stack, which AddFurnaceProcessingRecipes
        // then smelts into Item.field_77684_U.
        GrinderRecipes.addRecipe(
            new ItemStack(
                Item.field_77685_T,
                1),
            Materials.matFlour,
            3);

        // Some Gems!
        GrinderRecipes.addRecipe(
            Blocks.blkQuartzOre,
            Materials.matQuartz,
            2);
        // Quartz ore grinds to quartz, and quartz grinds further to quartz dust, so ore can be
        // taken two steps down through the grinder.
        GrinderRecipes.addRecipe(
            Materials.matQuartz,
            Materials.matQuartzDust,
            2);
        // Item.field_94583_ca grinds into the one-item nether quartz dust stack prepared at the
        // top of this method; that same stack object is handed to the manager.
        GrinderRecipes.addRecipe(
            new ItemStack(
                Item.field_94583_ca),
            dustRecipe,
            2);
    }

    /**
     * Adds the crank and the grinder block. The grinder uses woodGear, which BCCompatibility has
     * already set to either the BuildCraft gear or Materials.matWoodenGear.
     */
    private void addGrindStnone() {
        addRecipe(
            Materials.matCrank,
            "SSS",
            "  S",
            "  S",
            Character.valueOf('S'),
            new ItemStack(
                Item.field_77669_D));
        // The dust flag is true here, and 'Q' is matched by the ore name "dustQuartz" rather than
        // a fixed stack, so any dust registered under that name fits.
        addQuartzRecipe(
            Blocks.blkGrinder,
            true,
            "SGS",
            "QSQ",
            "CQC",
            Character.valueOf('S'),
            new ItemStack(
                Block.field_71981_t),
            Character.valueOf('C'),
            new ItemStack(
                Block.field_71978_w),
            Character.valueOf('G'),
            woodGear,
            Character.valueOf('Q'),
            "dustQuartz");
    }

    /**
     * Each storage cell tier can be made two ways: a shaped recipe with a fixed GRG/RXR/III frame
     * around its storage component, or a shapeless recipe. Only the 'X' component differs between
     * tiers: matStorageCell for 1k, matStorageSegment for 4k, matStorageBlock for 16k and
     * matStorageCluster for 64k.
     */
    private void addStorageCells() {
        addRecipe(
            Items.itemCell1k,
            "GRG",
            "RXR",
            "III",
            Character.valueOf('G'),
            new ItemStack(
                Block.field_71946_M,
                1),
            Character.valueOf('R'),
            new ItemStack(
                Item.field_77767_aC,
                1),
            Character.valueOf('I'),
            new ItemStack(
                Item.field_77703_o,
                1),
            Character.valueOf('X'),
            Materials.matStorageCell);

        addRecipe(
            Items.itemCell4k,
            "GRG",
            "RXR",
            "III",
            Character.valueOf('G'),
            new ItemStack(
                Block.field_71946_M,
                1),
            Character.valueOf('R'),
            new ItemStack(
                Item.field_77767_aC,
                1),
            Character.valueOf('I'),
            new ItemStack(
                Item.field_77703_o,
                1),
            Character.valueOf('X'),
            Materials.matStorageSegment);

        addRecipe(
            Items.itemCell16k,
            "GRG",
            "RXR",
            "III",
            Character.valueOf('G'),
            new ItemStack(
                Block.field_71946_M,
                1),
            Character.valueOf('R'),
            new ItemStack(
                Item.field_77767_aC,
                1),
            Character.valueOf('I'),
            new ItemStack(
                Item.field_77703_o,
                1),
            Character.valueOf('X'),
            Materials.matStorageBlock);

        addRecipe(
            Items.itemCell64k,
            "GRG",
            "RXR",
            "III",
            Character.valueOf('G'),
            new ItemStack(
                Block.field_71946_M,
                1),
            Character.valueOf('R'),
            new ItemStack(
                Item.field_77767_aC,
                1),
            Character.valueOf('I'),
            new ItemStack(
                Item.field_77703_o,
                1),
            Character.valueOf('X'),
            Materials.matStorageCluster);

        // Shapeless variants: a cell housing plus the tier's component gives the same cell as the
        // framed recipe above, with no frame materials spent.
        addShapelessRecipe(
            Items.itemCell1k,
            Materials.matStorageCellHouseing,
            Materials.matStorageCell);
        addShapelessRecipe(
            Items.itemCell4k,
            Materials.matStorageCellHouseing,
            Materials.matStorageSegment);
        addShapelessRecipe(
            Items.itemCell16k,
            Materials.matStorageCellHouseing,
            Materials.matStorageBlock);
        addShapelessRecipe(
            Items.itemCell64k,
            Materials.matStorageCellHouseing,
            Materials.matStorageCluster);
    }

    /**
     * Shares iron nuggets with the ore dictionary. When no "nuggetIron" entry exists, it adds
     * nine-to-one and one-to-nine recipes for Item.field_77703_o and registers its own nugget
     * under that name. Otherwise it adds no recipes and adopts the first registered nugget as
     * Materials.matIronNugget.
     */
    private void AddNuggets() {
        List ironNuggets = OreDictionary.getOres("nuggetIron");
        // An empty list means nothing has registered an iron nugget under "nuggetIron" by the time
        // this runs.
        if(ironNuggets.isEmpty()) {

            // 9 to one!
            addShapelessRecipe(
            new ItemStack(
                    Item.field_77703_o),
                Materials.matIronNugget,
                Materials.matIronNugget,
                Materials.matIronNugget,
                Materials.matIronNugget,
                Materials.matIronNugget,
                Materials.matIronNugget,
                Materials.matIronNugget,
                Materials.matIronNugget,
                Materials.matIronNugget);
            // one to 9!
            ItemStack nineNuggets = Materials.matIronNugget.func_77946_l();
            // The split recipe must give nine to mirror the nine-to-one recipe above, so the stack
            // from func_77946_l is set to size 9 before use as output.
            nineNuggets.field_77994_a = 9;

            addShapelessRecipe(
                nineNuggets,
                new ItemStack(
                    Item.field_77703_o));
            // Registering after the recipes are built means later ore-dictionary lookups of
            // "nuggetIron" return this nugget.
            OreDictionary.registerOre("nuggetIron",Materials.matIronNugget);
        }else {
            // Only the first entry is used and the rest are ignored. Because
            // Materials.matIronNugget is assigned through the class, every later reader of that
            // field sees the adopted stack.
            Materials.matIronNugget = (ItemStack)ironNuggets.get(0);
        }

    }

    /**
     * All quartz tools take quartz through the ore name "crystalQuartz" with the dust flag false,
     * while 'S' and 'I' are given as plain ItemStacks.
     */
    private void AddQuartzTools() {
        addQuartzRecipe(
            Items.toolQuartzKnife,
            false,
            "  S",
            "IS ",
            "QQ ",
            Character.valueOf('S'),
            new ItemStack(
                Item.field_77669_D),
            Character.valueOf('I'),
            new ItemStack(
                Item.field_77703_o),
            Character.valueOf('Q'),
            "crystalQuartz");

        addQuartzRecipe(
            Items.toolQuartzShovel,
            false,
            " Q ",
            " S ",
            " S ",
            Character.valueOf('S'),
            new ItemStack(
                Item.field_77669_D),
            Character.valueOf('Q'),
            "crystalQuartz");

        // The hoe recipe is built here as an AEShapedQuartzRecipe and appended straight to
        // recipeList, the same list and type that addQuartzRecipe uses, but without that wrapper's
        // output check.
        recipeList.add(
            new AEShapedQuartzRecipe(
                Items.toolQuartzHoe,
                false,
                "QQ ",
                " S ",
                " S ",
                Character.valueOf('S'),
                new ItemStack(
                    Item.field_77669_D),
                Character.valueOf('Q'),
                "crystalQuartz"));

        addQuartzRecipe(
            Items.toolQuartzPick,
            false,
            "QQQ",
            " S ",
            " S ",
            Character.valueOf('S'),
            new ItemStack(
                Item.field_77669_D),
            Character.valueOf('Q'),
            "crystalQuartz");

        addQuartzRecipe(
            Items.toolQuartzAxe,
            false,
            "QQ ",
            "QS ",
            " S ",
            Character.valueOf('S'),
            new ItemStack(
                Item.field_77669_D),
            Character.valueOf('Q'),
            "crystalQuartz");

        addQuartzRecipe(
            Items.toolQuartzSword,
            false,
            " Q ",
            " Q ",
            " S ",
            Character.valueOf('S'),
            new ItemStack(
                Item.field_77669_D),
            Character.valueOf('Q'),
            "crystalQuartz");

        // The wrench uses a single key, 'Q', set in an X shape across five slots.
        addQuartzRecipe(
            Items.toolQuartzWrench,
            false,
            "Q Q",
            " Q ",
            "Q Q",
            Character.valueOf('Q'),
            "crystalQuartz");
    }

    /**
     * Adds the quartz block conversions and the recipes for every network block. Most recipes
     * frame a part from earlier groups (conversion matrix, chips, cable, energy cell) with
     * Item.field_77703_o and Block.field_71946_M. Several take finished blocks from this same
     * method: terminal for the crafting terminal, interface for the buses, level emitter for the
     * storage monitor, drive for the IO port, and storage bus for the fuzzy storage bus.
     */
    private void AddMEBlocks() {

        // Nether Quartz Block -> Nether Quartz
        if(!AppEngConfiguration.disableNetherQuartzDeblocking) {
        	// The stack is created with size 1 and then set to 4, so unpacking one block gives
        	// four Item.field_94583_ca.
        	ItemStack nBlockOut = new ItemStack(Item.field_94583_ca, 1);
        	nBlockOut.field_77994_a = 4;
        	// OreDictionary.WILDCARD_VALUE as metadata lets every variant of Block.field_94339_ct
        	// match.
        	addShapelessRecipe(
                nBlockOut,
                new ItemStack(Block.field_94339_ct, 1, OreDictionary.WILDCARD_VALUE));
        }
        // Quartz Block -> Quartz
        ItemStack BlockOut = Materials.matQuartz.func_77946_l();
        // The size of 4 matches the 2x2 packing recipe below. Four quartz make one block, and one
        // block gives back four, with no loss either way.
        BlockOut.field_77994_a = 4;
        addShapelessRecipe(
            BlockOut,
            Blocks.blkQuartz);
        // Quartz -> Quartz Block
        addRecipe(
            Blocks.blkQuartz,
            "AA",
            "AA",
            Character.valueOf('A'),
            Materials.matQuartz);

        // Power Block
        addRecipe(
            Blocks.blkPowerRelay,
            "ICI",
            "CXC",
            "ICI",
            Character.valueOf('C'),
            Blocks.blkColorlessCable,
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('X'),
            Blocks.blkEnergyCell);

        // Power Cell
        addRecipe(
            Blocks.blkEnergyCell,
            "IFI",
            "FGF",
            "IFI",
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('F'),
            Materials.matFluxCrystal);

        // Condender !
        addRecipe(
            Blocks.blkCondenser,
            "IGI",
            "GFG",
            "IGI",
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('F'),
            Materials.matFluxDust);

        // The transition plane needs a conversion matrix in the centre, a colorless cable at the
        // bottom middle and three flux dust across the top.
        addRecipe(
            Blocks.blkTransitionPlane,
            "FFF",
            "IXI",
            "IAI",
            Character.valueOf('A'),
            Blocks.blkColorlessCable,
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('F'),
            Materials.matFluxDust,
            Character.valueOf('X'),
            Materials.matConversionMatrix);

        addRecipe(
            Blocks.blkChest,
            "GMG",
            "ICI",
            "III",
            Character.valueOf('C'),
            new ItemStack(Block.field_72077_au, 1),
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('M'),
            Materials.matConversionMatrix);

        // 'X' is DiamondChip, which is either the mod's advanced processor or a BuildCraft
        // chipset, depending on what BCCompatibility chose.
        addRecipe(
            Blocks.blkController,
            "IQI",
            "QXQ",
            "IQI",
            Character.valueOf('Q'),
            Materials.matFluxCrystal,
            Character.valueOf('X'),
            DiamondChip,
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1));

        // GoldChip here follows the same choice made in BCCompatibility, so the drive recipe
        // changes with the useBuildcraftChips setting.
        addRecipe(
            Blocks.blkDrive,
            "IRI",
            "GCG",
            "IRI",
            Character.valueOf('C'),
            new ItemStack(Block.field_72077_au, 1),
            Character.valueOf('R'),
            GoldChip,
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1));

        addRecipe(
            Blocks.blkInterface,
            "IGI",
            "CXG",
            "IGI",
            Character.valueOf('C'),
            Blocks.blkColorlessCable,
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('X'),
            Materials.matConversionMatrix);

        // Wireless
        addRecipe(
            Blocks.blkWireless,
            "IGI",
            "AWG",
            "IGI",
            Character.valueOf('A'),
            Blocks.blkColorlessCable,
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('W'),
            Materials.matWireless);

        addRecipe(
            Blocks.blkTerminal,
            "IIG",
            "AXG",
            "IIG",
            Character.valueOf('A'),
            Blocks.blkColorlessCable,
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('X'),
            Materials.matConversionMatrix);
        // Takes a finished terminal as 'X', so this recipe is only reachable after the terminal
        // recipe above.
        addRecipe(
            Blocks.blkCraftingTerminal,
            "IIG",
            "CSX",
            "IIG",
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('S'),
            Materials.matStorageCell,
            Character.valueOf('C'),
            new ItemStack(Block.field_72060_ay),
            Character.valueOf('X'),
            Blocks.blkTerminal);
        addRecipe(
            Blocks.blkAssembler,
            "ITI",
            "XDX",
            "ISI",
            Character.valueOf('D'),
            DiamondChip,
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('T'),
            new ItemStack(Block.field_72060_ay),
            Character.valueOf('S'),
            Materials.matStorageCell,
            Character.valueOf('X'),
            Materials.matConversionMatrix);
        addRecipe(
            Blocks.blkPatternEncoder,
            "IXI",
            "ITI",
            "III",
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('T'),
            new ItemStack(Block.field_72060_ay),
            Character.valueOf('X'),
            Materials.matConversionMatrix);
        addRecipe(
            Blocks.blkPartitioner,
            "GXG",
            "ITI",
            "III",
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('T'),
            new ItemStack(Block.field_72060_ay),
            Character.valueOf('X'),
            Materials.matConversionMatrix);

        // The import and export buses differ only in 'P', which is Block.field_71956_V for one and
        // Block.field_71963_Z for the other; both wrap an interface block.
        addRecipe(
            Blocks.blkInputCableBasic,
            " C ",
            "IXI",
            " P ",
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('P'),
            new ItemStack(Block.field_71956_V),
            Character.valueOf('C'),
            Blocks.blkColorlessCable,
            Character.valueOf('X'),
            Blocks.blkInterface);
        addRecipe(
            Blocks.blkOutputCableBasic,
            " C ",
            "IXI",
            " P ",
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('P'),
            new ItemStack(Block.field_71963_Z),
            Character.valueOf('C'),
            Blocks.blkColorlessCable,
            Character.valueOf('X'),
            Blocks.blkInterface);

        // Fuzzy buses add DiamondChip to a basic bus and precision buses add GoldChip, so the chip
        // choice in BCCompatibility also changes these four upgrades.
        addShapelessRecipe(
            Blocks.blkInputCableFuzzy,
            Blocks.blkInputCableBasic,
            DiamondChip);
        addShapelessRecipe(
            Blocks.blkOutputCableFuzzy,
            Blocks.blkOutputCableBasic,
            DiamondChip);
        addShapelessRecipe(
            Blocks.blkInputCablePrecision,
            Blocks.blkInputCableBasic,
            GoldChip);
        addShapelessRecipe(
            Blocks.blkOutputCablePrecision,
            Blocks.blkOutputCableBasic,
            GoldChip);

        addRecipe(
            Blocks.blkLevelEmitter,
            " I ",
            "CXR",
            " I ",
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('C'),
            Blocks.blkColorlessCable,
            Character.valueOf('R'),
            new ItemStack(Block.field_72035_aQ),
            Character.valueOf('X'),
            GoldChip);

        // Same frame as the terminal, but with a finished level emitter as its core.
        addRecipe(
            Blocks.blkStorageMonitor,
            "IIG",
            "AXG",
            "IIG",
            Character.valueOf('A'),
            Blocks.blkColorlessCable,
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('X'),
            Blocks.blkLevelEmitter);

        addRecipe(
            Blocks.blkAssemblerFieldWall,
            "IGI",
            "GQG",
            "IGI",
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('G'),
            new ItemStack(Item.field_77717_p, 1),
            Character.valueOf('Q'),
            Materials.matQuartz);

        addRecipe(
            Blocks.blkHeatVent,
            "IGI",
            "GCG",
            "IGI",
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('G'),
            new ItemStack(Block.field_72002_bp, 1),
            Character.valueOf('C'),
            Blocks.blkColorlessCable);

        addRecipe(
            Blocks.blkCraftingAccelerator,
            "IQI",
            "GXG",
            "IQI",
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('G'),
            new ItemStack(Item.field_77751_aT, 1),
            Character.valueOf('Q'),
            Materials.matQuartz,
            Character.valueOf('X'),
            DiamondChip);

        addRecipe(
            Blocks.blkDarkCable,
            " R ",
            "CLC",
            " R ",
            Character.valueOf('C'),
            Blocks.blkColorlessCable,
            Character.valueOf('L'),
            new ItemStack(Block.field_72043_aJ, 1),
            Character.valueOf('R'),
            new ItemStack(Item.field_77767_aC, 1));

        // The IO port uses two drive blocks ('D' appears twice) plus GoldChip.
        addRecipe(
            Blocks.blkIOPort,
            "GGG",
            "DCD",
            "IXI",
            Character.valueOf('C'),
            Blocks.blkColorlessCable,
            Character.valueOf('D'),
            Blocks.blkDrive,
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('X'),
            GoldChip);
        
        // Goes through GameRegistry.addRecipe with an explicit Object array instead of the
        // addRecipe wrapper, so it is not an AEShapedOreRecipe and gets no null-output check.
        GameRegistry.addRecipe(
        	Blocks.blkStorageBus,
        	new Object[] { 
            " C ",
            " X ",
            "III",
            
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('C'),
            Blocks.blkColorlessCable,
            Character.valueOf('X'),
            Blocks.blkInterface});

        // The fuzzy storage bus puts four Block.field_72101_ab of any metadata around a storage
        // bus.
        addRecipe(
            Blocks.blkStorageBusFuzzy,
            " C ",
            "CXC",
            " C ",
            Character.valueOf('X'),
            Blocks.blkStorageBus,
            Character.valueOf('C'),
            new ItemStack(Block.field_72101_ab, 1, OreDictionary.WILDCARD_VALUE));

        // Same frame as the terminal and storage monitor, with GoldChip as the core.
        addRecipe(
            Blocks.blkCraftingMonitor,
            "IIG",
            "AXG",
            "IIG",
            Character.valueOf('A'),
            Blocks.blkColorlessCable,
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('X'),
            GoldChip);
        
    }

    /**
     * Adds the intermediate materials that the block, cell and tool recipes consume. Storage
     * components form a chain in which each tier takes three of the tier below. For example, one
     * matStorageCluster needs 3 matStorageBlock, which need 9 matStorageSegment, which need 27
     * matStorageCell.
     */
    private void AddCraftingMats() {
        addRecipe(
            Materials.matConversionMatrix,
            "INI",
            "RXR",
            "IQI",
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('R'),
            Materials.matFluxDust,
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('X'),
            GoldChip,
            Character.valueOf('Q'),
            Materials.matQuartz,
            Character.valueOf('N'),
            new ItemStack(Item.field_94583_ca, 1));
        // Mirror of the previous recipe with the top and bottom rows swapped, so
        // Item.field_94583_ca ('N') and matQuartz ('Q') may sit on either edge.
        addRecipe(
            Materials.matConversionMatrix,
            "IQI",
            "RXR",
            "INI",
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('R'),
            Materials.matFluxDust,
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('X'),
            GoldChip,
            Character.valueOf('Q'),
            Materials.matQuartz,
            Character.valueOf('N'),
            new ItemStack(Item.field_94583_ca, 1));

        // The base storage component has GoldChip in the centre, with four matQuartz and four
        // Item.field_77767_aC around it.
        addRecipe(
            Materials.matStorageCell,
            "RQR",
            "QXQ",
            "RQR",
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('R'),
            new ItemStack(Item.field_77767_aC, 1),
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('X'),
            GoldChip,
            Character.valueOf('Q'),
            Materials.matQuartz);

        addRecipe(
            Materials.matStorageSegment,
            "RCR",
            "XGX",
            "RXR",
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('C'),
            GoldChip,
            Character.valueOf('R'),
            new ItemStack(Item.field_77767_aC, 1),
            Character.valueOf('X'),
            Materials.matStorageCell);
        // From this tier up, the core 'C' is DiamondChip and 'R' is Item.field_77751_aT instead of
        // Item.field_77767_aC.
        addRecipe(
            Materials.matStorageBlock,
            "RCR",
            "XGX",
            "RXR",
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('C'),
            DiamondChip,
            Character.valueOf('R'),
            new ItemStack(Item.field_77751_aT, 1),
            Character.valueOf('X'),
            Materials.matStorageSegment);
        addRecipe(
            Materials.matStorageCluster,
            "RCR",
            "XGX",
            "RXR",
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('C'),
            DiamondChip,
            Character.valueOf('R'),
            new ItemStack(Item.field_77751_aT, 1),
            Character.valueOf('X'),
            Materials.matStorageBlock);

        // The flux pearl feeds matWireless below, which in turn feeds the wireless block and the
        // wireless terminal.
        addRecipe(
            Materials.matFluxPearl,
            "DCD",
            "CEC",
            "DCD",
            Character.valueOf('D'),
            Materials.matFluxDust,
            Character.valueOf('C'),
            Materials.matFluxCrystal,
            Character.valueOf('E'),
            new ItemStack(Item.field_77730_bn, 1));
        addRecipe(
            Materials.matWireless,
            " P ",
            "ISI",
            " I ",
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('S'),
            new ItemStack(Item.field_77669_D, 1),
            Character.valueOf('P'),
            Materials.matFluxPearl);
        // The pattern fills a 2x2 corner: matQuartz and Item.field_77767_aC above two
        // Item.field_77703_o.
        addRecipe(
            Materials.matWirelessBooster,
            "QR ",
            "II ",
            "   ",
            Character.valueOf('Q'),
            Materials.matQuartz,
            Character.valueOf('R'),
            new ItemStack(Item.field_77767_aC, 1),
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1));

        // One quartz dust, one nether quartz dust and one Item.field_77767_aC give three flux
        // dust. The output stack's size is set to 3 before it is registered through GameRegistry
        // directly.
        ItemStack matFluxDustRecipe = Materials.matFluxDust.func_77946_l();
        matFluxDustRecipe.field_77994_a = 3;
        GameRegistry.addShapelessRecipe(
            matFluxDustRecipe,
            new Object[] {Materials.matQuartzDust, Materials.matQuartzDustNether, new ItemStack(Item.field_77767_aC, 1)});

        // In the same way, matQuartz, Item.field_94583_ca and Item.field_77767_aC give two flux
        // crystals.
        ItemStack matFluxCrystalRecipe = Materials.matFluxCrystal.func_77946_l();
        matFluxCrystalRecipe.field_77994_a = 2;
        GameRegistry.addShapelessRecipe(
            matFluxCrystalRecipe,
            new Object[] {Materials.matQuartz, new ItemStack(Item.field_94583_ca, 1), new ItemStack(Item.field_77767_aC, 1)});
    }

    /**
     * Adds the blank crafting pattern, framed like the storage cells but with matQuartz at its
     * core and Item.field_77751_aT in the 'R' slots.
     */
    private void AddMEItems() {
        // Crafting Pattern
        addRecipe(
            Materials.matBlankPattern,
            "GRG",
            "RXR",
            "III",
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1),
            Character.valueOf('R'),
            new ItemStack(Item.field_77751_aT, 1),
            Character.valueOf('I'),
            new ItemStack(Item.field_77703_o, 1),
            Character.valueOf('X'),
            Materials.matQuartz);
    }

    /**
     * Adds portable tool recipes. The wireless terminal stacks matWireless, a terminal block and
     * an energy cell in a single column.
     */
    private void AddTools() {

        addRecipe(
            Items.toolWirelessTerminal,
            " W ",
            " X ",
            " E ",
            Character.valueOf('W'),
            Materials.matWireless,
            Character.valueOf('X'),
            Blocks.blkTerminal,
            Character.valueOf('E'),
            Blocks.blkEnergyCell);

        // These three tools get recipes only when their Items field is non-null.
        if (Items.toolEntropyAccelerator != null) {
            addRecipe(
                Items.toolEntropyAccelerator,
                "XT ",
                " E ",
                "  I",
                Character.valueOf('I'),
                new ItemStack(Item.field_77703_o, 1),
                Character.valueOf('T'),
                new ItemStack(Block.field_72036_aT, 1),
                Character.valueOf('E'),
                Blocks.blkEnergyCell,
                Character.valueOf('X'),
                Materials.matConversionMatrix);

        }

        if (Items.toolVibrationCatalyst != null) {
            addRecipe(
                Items.toolVibrationCatalyst,
                "XT ",
                " E ",
                "  I",
                Character.valueOf('I'),
                new ItemStack(Item.field_77703_o, 1),
                Character.valueOf('T'),
                new ItemStack(Item.field_77775_ay, 1),
                Character.valueOf('E'),
                Blocks.blkEnergyCell,
                Character.valueOf('X'),
                Materials.matConversionMatrix);

        }

        if (Items.toolMassCannon != null) {
            addRecipe(
                Items.toolMassCannon,
                "IIC",
                "SD ",
                "I  ",
                Character.valueOf('I'),
                new ItemStack(Item.field_77703_o, 1),
                Character.valueOf('C'),
                Materials.matConversionMatrix,
                Character.valueOf('S'),
                Materials.matStorageSegment,
                Character.valueOf('D'),
                Blocks.blkEnergyCell);
        }
    }

    private void AddMECables() {

        // The colorless cable stack from func_77946_l is given a size of 3 before it becomes the
        // output.
        ItemStack newCable = Blocks.blkColorlessCable.func_77946_l();
        // Six Block.field_71946_M and three flux dust give three cables, so each cable costs one
        // flux dust and two of the framing block.
        newCable.field_77994_a = 3;
        addRecipe(
            newCable,
            "GGG",
            "DDD",
            "GGG",
            Character.valueOf('D'),
            Materials.matFluxDust,
            Character.valueOf('G'),
            new ItemStack(Block.field_71946_M, 1));

        // Covering accepts Block.field_72101_ab of any metadata. The reverse recipe below only
        // gives back a colorless cable, so the covering block is not returned.
        addShapelessRecipe(
            Blocks.blkColorlessCableCovered,
            Blocks.blkColorlessCable,
            new ItemStack(Block.field_72101_ab, 1, OreDictionary.WILDCARD_VALUE));
        addShapelessRecipe(
            Blocks.blkColorlessCable,
            Blocks.blkColorlessCableCovered);

        // The same counter drives both loops, each bounded by the length of
        // appEng.blkCable_Colored.
        int x = 0;
        for (x = 0; x < appEng.blkCable_Colored.length; x++)
        {
            // Any colored cable crafts on its own back into one colorless cable.
            addShapelessRecipe(
                Blocks.blkColorlessCable,
                new Object[] {
                    Blocks.blkCable_Colored[x]});
        }

        for (x = 0; x < appEng.blkCable_Colored.length; x++)
        {
            // Eight colorless cables around one dye give eight colored cables. The dye is matched
            // by the ore name "dye" joined to IColoredMETile.Colors[x], so index x picks both the
            // cable and its dye, and Colors needs at least as many entries as blkCable_Colored.
            addRecipe(
                appEng.blkCable_Colored[x].getItemStack(8), new Object[] {
                    "CCC",
                    "CDC",
                    "CCC",
                    Character.valueOf('C'),
                    Blocks.blkColorlessCable,
                    Character.valueOf('D'),
                    "dye" + IColoredMETile.Colors[x],
                });
        }
    }

    /**
     * Detects BuildCraft by reflection and adjusts the shared ingredients. On success it reads the
     * chipset and wooden gear items, sets woodGear and buildCraftMode, and adds assembly-table
     * recipes for both processors; it may also switch the chips to chipsets. Any exception along
     * the way goes to the catch block, which falls back to the mod's own wooden gear and clears
     * buildCraftMode.
     */
    private void BCCompatibility() {
        try {
            {
                // Both classes are looked up through the class loader of Util; a lookup failure
                // throws and ends in the catch block below.
                Class BuildCraftCore = ReflectionHelper.getClass(
                    Util.class.getClassLoader(),
                    new String[] {
                        "buildcraft.BuildCraftCore"
                    });
                Class BuildCraftSilicon = ReflectionHelper.getClass(
                    Util.class.getClassLoader(),
                    new String[] {
                        "buildcraft.BuildCraftSilicon"
                    });

                // get is given the Class object itself, which works only for static fields; a
                // missing or non-static field throws and also ends in the fallback.
                Item chipsetItem = (Item)BuildCraftSilicon.getField("redstoneChipset").get(BuildCraftSilicon);
                Item woodenGearItem = (Item)BuildCraftCore.getField("woodenGearItem").get(BuildCraftCore);

                // Only with useBuildcraftChips does chipset metadata 2 become GoldChip and
                // metadata 3 become DiamondChip; without it the constructor's defaults stay.
                if (AppEngConfiguration.useBuildcraftChips) {
                    GoldChip = new ItemStack(chipsetItem, 1, 2);
                    DiamondChip = new ItemStack(chipsetItem, 1, 3);
                    AppEng.log("Using BC Chipsets instead of AE Chips!");
                }

                // woodGear is set whether or not chipsets are used, so once BuildCraft loads, the
                // grinder recipe takes the BuildCraft gear.
                woodGear = new ItemStack(woodenGearItem);
                
                // Set only after both classes and both fields have resolved. The constructor reads
                // this flag right after this method returns to decide on the mod's own processor
                // recipes.
                appEng.buildCraftMode = true;
                // Use BC to add some nice recipes
                ItemStack[] BasicMats = new ItemStack[3];
                ItemStack[] AdvMats = new ItemStack[3];

                // The B arrays pair silicon with a chipset for the shapeless recipes below, while
                // the other two arrays hold the three assembly-table ingredients.
                ItemStack[] BasicMatsB = new ItemStack[2];
                ItemStack[] AdvMatsB = new ItemStack[2];

                BasicMatsB[0] = Materials.matSilicon;
                AdvMatsB[0] = Materials.matSilicon;
                BasicMatsB[1] = new ItemStack(chipsetItem, 1, 2);
                AdvMatsB[1] = new ItemStack(chipsetItem, 1, 3);

                BasicMats[0] = Materials.matSilicon;
                AdvMats[0] = Materials.matSilicon;
                BasicMats[1] = new ItemStack(Item.field_77767_aC, 1);
                AdvMats[1] = new ItemStack(Item.field_77767_aC, 1);

                BasicMats[2] = new ItemStack(Item.field_77717_p);
                AdvMats[2] = new ItemStack(Item.field_77702_n);

                // Added straight to the static AssemblyRecipe.assemblyRecipes list. The basic and
                // advanced recipes differ only in the third ingredient and in the cost argument,
                // 30000 versus 50000.
                AssemblyRecipe.assemblyRecipes.add(
                    new AssemblyRecipe(
                        BasicMats,
                        30000,
                        Materials.matProcessorBasic));
                AssemblyRecipe.assemblyRecipes.add(
                    new AssemblyRecipe(
                        AdvMats,
                        50000,
                        Materials.matProcessorAdvanced));
                // With enableBCtoMEChipRecipe, silicon, a chipset and flux dust craft shapelessly
                // into the mod's processor. For example, chipset metadata 3 gives
                // matProcessorAdvanced.
                if (AppEngConfiguration.enableBCtoMEChipRecipe) {
                    // BC to ME recipes.
                    GameRegistry.addShapelessRecipe(
                        Materials.matProcessorAdvanced,
                        new Object[] {
                            AdvMatsB[0],
                            AdvMatsB[1],
                            Materials.matFluxDust});
                    GameRegistry.addShapelessRecipe(
                        Materials.matProcessorBasic,
                        new Object[] {
                            BasicMatsB[0],
                            BasicMatsB[1],
                            Materials.matFluxDust});
                }
            }

        } catch (Exception e) {
            // Reached on any Exception from the try block. Fields assigned before the failure keep
            // their values, and buildCraftMode is reset to false below.
            woodGear = Materials.matWoodenGear;
            // In this class woodGear is used only by the grinder recipe, so the substitute gear's
            // own recipe is added only when the grinder is enabled.
            if (AppEngConfiguration.enableGrinder) {
                GameRegistry.addRecipe(
                    Materials.matWoodenGear,
                    new Object[] {
                        " S ",
                        "S S",
                        " S ",
                        Character.valueOf('S'),
                        new ItemStack(Item.field_77669_D)
                    });
            }
            appEng.buildCraftMode = false;
            FMLLog.info("Could not find Buildcraft Gear adding a substitue.");

        }
    }
	
    
    /**
     * Assigned first in the constructor and read or written by BCCompatibility, AddMECables and
     * addProcessors.
     */
    AppEng appEng;
    /**
     * Ingredient for the basic chip slot in many recipes. It holds Materials.matProcessorBasic
     * unless BCCompatibility swaps in chipset metadata 2, and it stays readable after
     * construction.
     */
    public ItemStack GoldChip;
    /**
     * Ingredient for the advanced chip slot. It holds Materials.matProcessorAdvanced unless
     * BCCompatibility swaps in chipset metadata 3.
     */
    public ItemStack DiamondChip;
    /**
     * Assigned only in BCCompatibility, on either its success or its fallback path, and null
     * before that call.
     */
    public ItemStack woodGear;
    /**
     * The list returned by CraftingManager. The wrappers append to it directly, so recipes are
     * added to it as soon as each add method runs.
     */
    List recipeList;

    // Some bitty/wrapper functions
    void addRecipe(
        ItemStack output,
        Object ... params)
    {
        // params lists the pattern rows first, then character/ingredient pairs. Ingredients may be
        // ItemStacks or ore-dictionary names such as "dye" names, and all are handed to
        // AEShapedOreRecipe as given.
        if (output != null) // Skip recipes whose output item is missing
        {
            recipeList.add(
                new AEShapedOreRecipe(
                    output,
                    params));
        }
    }

    void addShapelessRecipe(
        ItemStack output,
        Object ... params)
    {
        // params holds only ingredients, with no pattern rows, and is passed to
        // AEShapelessOreRecipe unchanged.
        if (output != null) // Skip recipes whose output item is missing
        {
            recipeList.add(
                new AEShapelessOreRecipe(
                    output,
                    params));
        }
    }

    void addQuartzRecipe(
        ItemStack output,
        boolean dust,
        Object ... params)
    {
        // The dust flag is passed through to AEShapedQuartzRecipe. In this class it is true for
        // the grinder, whose quartz key is "dustQuartz", and false for the tools, whose key is
        // "crystalQuartz".
        if (output != null) // Skip recipes whose output item is missing
        {
            recipeList.add(
                new AEShapedQuartzRecipe(
                    output,
                    dust,
                    params));
        }
    }
    
    /**
     * Smelting is keyed only on the input's field_77993_c and func_77960_j, so the input stack's
     * size has no effect. Unlike the crafting wrappers there is no null check, and a null input
     * throws NullPointerException here.
     */
    void addFurnaceRecipe(
        ItemStack input,
        ItemStack output,
        float xp) {
        FurnaceRecipes.func_77602_a().addSmelting(input.field_77993_c, input.func_77960_j(), output, xp);
                
    }

    /**
     * Adds the uncooked processor recipes that the furnace later turns into finished processors.
     * The knife key uses OreDictionary.WILDCARD_VALUE so a crystal knife of any damage matches.
     * The two recipes differ only in the centre ingredient, Item.field_77717_p for basic and
     * Item.field_77702_n for advanced.
     */
    private void addProcessors() {

        // NORMAL PROCESSORS
        addRecipe(
            Materials.matProcessorBasicUncooked,
            " K ",
            "RXR",
            " S ",
            Character.valueOf('K'),
            new ItemStack(appEng.itemCrystalKnife, 1, OreDictionary.WILDCARD_VALUE),
            Character.valueOf('S'),
            Materials.matSilicon,
            Character.valueOf('R'),
            new ItemStack(Item.field_77767_aC, 1),
            Character.valueOf('X'),
            new ItemStack(Item.field_77717_p));
        // Reads appEng.itemCrystalKnife just as the basic recipe does, so appEng must already be
        // set, which the constructor ensures before calling this method.
        addRecipe(
            Materials.matProcessorAdvancedUncooked,
            " K ",
            "RXR",
            " S ",
            Character.valueOf('K'),
            new ItemStack(appEng.itemCrystalKnife, 1, OreDictionary.WILDCARD_VALUE),
            Character.valueOf('S'),
            Materials.matSilicon,
            Character.valueOf('R'),
            new ItemStack(Item.field_77767_aC, 1),
            Character.valueOf('X'),
            new ItemStack(Item.field_77702_n));

    }

}
