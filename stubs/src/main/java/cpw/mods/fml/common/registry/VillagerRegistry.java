// Stand-in for FML's VillagerRegistry: keeps the village creation handlers and villager skins.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cpw.mods.fml.common.Loader;

public class VillagerRegistry {
    private static final VillagerRegistry INSTANCE = new VillagerRegistry();
    public final List<IVillageCreationHandler> villageCreationHandlers = new ArrayList<IVillageCreationHandler>();
    public final Map<Integer, String> villagerSkins = new LinkedHashMap<Integer, String>();

    public interface IVillageCreationHandler {
        unnamed.ahg getVillagePieceWeight(Random random, int size);

        Class getComponentClass();

        Object buildComponent(unnamed.ahg villagePiece, unnamed.ahm startPiece, List pieces, Random random, int x, int y, int z, int coordBaseMode, int componentType);
    }

    public static VillagerRegistry instance() {
        return INSTANCE;
    }

    public void registerVillageCreationHandler(IVillageCreationHandler handler) {
        villageCreationHandlers.add(handler);
        Loader.record("village handler", handler.getClass().getSimpleName());
    }

    public void registerVillagerType(int id, String skin) {
        // A repeated id replaces the earlier skin here, where FML throws a RuntimeException on a
        // duplicate villager id.
        villagerSkins.put(id, skin);
        Loader.record("villager type", id + " " + skin);
    }
}
