// Stand-in for FML's FMLCommonHandler: the program is the client with its integrated server, so
// getSide() is CLIENT; getEffectiveSide() is SERVER except while the loader runs the mods' phases (the
// client loads them on its own thread) or a client world (isRemote) is being ticked or handled, which
// the loader and the world and network stand-ins mark with enterSide/leaveSide.
package cpw.mods.fml.common;

import java.util.ArrayDeque;
import java.util.Deque;

import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final Deque<Side> sides = new ArrayDeque<Side>();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return Side.CLIENT;
    }

    public Side getEffectiveSide() {
        // FML judges this by the current thread; here by the enterSide stack, SERVER when empty.
        return sides.isEmpty() ? Side.SERVER : sides.peek();
    }

    /** Marks the start of work for a world of the given kind; pair each call with leaveSide(). */
    public void enterSide(boolean remote) {
        sides.push(remote ? Side.CLIENT : Side.SERVER);
    }

    public void leaveSide() {
        sides.pop();
    }

    private final net.minecraft.server.MinecraftServer server = new net.minecraft.server.MinecraftServer();

    /** The integrated server (its player list is the host's). */
    public net.minecraft.server.MinecraftServer getMinecraftServerInstance() {
        return server;
    }
}
