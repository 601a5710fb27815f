// Stand-in for NEI's furnace recipe handler: only what the mods use.
package codechicken.nei.recipe;

import java.util.ArrayList;

import codechicken.nei.PositionedStack;

public class FurnaceRecipeHandler {
    /** The furnace fuels, as FuelPair. */
    public static ArrayList<FuelPair> afuels = new ArrayList<FuelPair>();

    public static class FuelPair {
        public PositionedStack stack;
    }
}
