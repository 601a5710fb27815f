// Stand-in for FML's ModLoader compatibility class: only what the mods use.
package net.minecraft.src;

import cpw.mods.fml.common.Loader;
import net.minecraft.block.Block;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraftforge.oredict.ShapelessOreRecipe;

public class ModLoader {
    public static void registerBlock(Block block) {
        registerBlock(block, ItemBlock.class);
    }

    /** Registers the block with its item form, an instance of the given class made with the item id. */
    public static void registerBlock(Block block, Class<? extends ItemBlock> itemClass) {
        try {
            itemClass.getConstructor(int.class).newInstance(block.field_71990_ca - 256);
        } catch (Exception e) {
            throw new RuntimeException("Cannot make the item of block " + block.field_71990_ca, e);
        }
        Loader.record("block", block.func_71917_a());
    }

    /** A shapeless recipe of items, blocks and stacks. */
    public static void addShapelessRecipe(ItemStack output, Object... inputs) {
        // The game adds a plain ShapelessRecipes here, not an ore recipe.
        CraftingManager.func_77594_a().func_77592_b().add(new ShapelessOreRecipe(output, inputs));
    }
}
