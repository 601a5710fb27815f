// Stand-in for Minecraft's ComponentVillage (obfuscated name ahp): a village piece that stands on
// the ground and spawns its villagers (kept by profession so they can be seen).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ahp extends agw {
    /** the professions of the villagers this piece spawned */
    public final List<Integer> villagers = new ArrayList<Integer>();

    protected ahp(ahm start, int componentType) {
        super(componentType);
    }

    /** getAverageGroundLevel: the mean height above the top block of each column in the box, or -1. */
    protected int b(aab world, aek box) {
        int sum = 0, count = 0;
        for (int z = e.c; z <= e.f; z++)
            for (int x = e.a; x <= e.d; x++) {
                if (!box.contains(x, box.b, z)) continue;
                int y = 255;
                while (y > 0 && world.a(x, y, z) == 0) y--;
                sum += y + 1;
                count++;
            }
        return count == 0 ? -1 : sum / count;
    }

    /** canVillageGoDeeper */
    protected static boolean a(aek box) {
        return box != null && box.b > 10;
    }

    /** spawnVillagers */
    protected void a(aab world, aek box, int x, int y, int z, int count) {
        for (int n = villagers.size(); n < count; n++) villagers.add(b(n));
    }

    /** getVillagerType */
    protected int b(int index) {
        return 0;
    }
}
