// Stand-in for FML's TickRegistry: keeps the tick handlers of each side, which the host ticks.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.relauncher.Side;

public class TickRegistry {
    public static final List<ITickHandler> server = new ArrayList<ITickHandler>(), client = new ArrayList<ITickHandler>();

    public static void registerTickHandler(ITickHandler handler, Side side) {
        (side == Side.CLIENT ? client : server).add(handler);
        Loader.record("tick handler", handler.getLabel() + " (" + side + ")");
    }

    /** Host: one tick of the given type (tickStart, then tickEnd) for each handler of the side that takes it. */
    public static void tick(Side side, TickType type, Object... tickData) {
        EnumSet<TickType> types = EnumSet.of(type);
        for (ITickHandler h : new ArrayList<ITickHandler>(side == Side.CLIENT ? client : server)) {
            if (!h.ticks().contains(type)) continue;
            h.tickStart(types, tickData);
            // tickEnd follows at once; FML runs the game's tick between the two calls.
            h.tickEnd(types, tickData);
        }
    }
}
