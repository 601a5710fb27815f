// Stand-in for NEI's furnace recipe handler: only what the mods use.
package codechicken.nei.recipe;

import java.util.ArrayList;

import codechicken.nei.PositionedStack;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class FurnaceRecipeHandler {
    /** The furnace fuels, as FuelPair. */
    public static ArrayList<FuelPair> afuels = new ArrayList<FuelPair>();

    /** Host: the viewer's loading lists the furnace's fuels (planks, stick, lava bucket, blaze rod). */
    public static void findFuels() {
        afuels.add(new FuelPair(new ItemStack(Block.field_71988_x)));
        afuels.add(new FuelPair(new ItemStack(Item.field_77669_D)));
        afuels.add(new FuelPair(new ItemStack(Item.field_77775_ay)));
        afuels.add(new FuelPair(new ItemStack(Item.field_77731_bo)));
    }

    public static class FuelPair {
        public PositionedStack stack;

        public FuelPair(ItemStack fuel) {
            this.stack = new PositionedStack(fuel, 51, 42);
        }
    }
}
