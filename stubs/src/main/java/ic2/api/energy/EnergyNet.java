// Stand-in for IC2's energy net: only what the mods use. Keeps the tiles of each world; no cables, no loss.
package ic2.api.energy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import ic2.api.Direction;
import ic2.api.energy.tile.IEnergySink;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class EnergyNet {
    private static final Map<World, EnergyNet> nets = new WeakHashMap<World, EnergyNet>();
    public final List<TileEntity> tiles = new ArrayList<TileEntity>();

    public static EnergyNet of(World w) {
        if (!nets.containsKey(w)) nets.put(w, new EnergyNet());
        return nets.get(w);
    }

    public void add(TileEntity te) {
        if (!tiles.contains(te)) tiles.add(te);
    }

    public void remove(TileEntity te) {
        tiles.remove(te);
    }

    /** Host: a generator at source sends amount EU to the sinks of the net beside it; returns what is left. */
    public int emitEnergyFrom(TileEntity source, int amount) {
        for (TileEntity te : new ArrayList<TileEntity>(tiles)) {
            for (Direction d : Direction.values()) {
                if (amount <= 0 || !(te instanceof IEnergySink) || te.field_70329_l + d.dx != source.field_70329_l
                        || te.field_70330_m + d.dy != source.field_70330_m || te.field_70327_n + d.dz != source.field_70327_n) continue;
                IEnergySink sink = (IEnergySink) te;
                int give = Math.min(amount, sink.demandsEnergy());
                if (give > 0 && sink.acceptsEnergyFrom(source, d)) amount -= give - sink.injectEnergy(d, give);
            }
        }
        return amount;
    }
}
