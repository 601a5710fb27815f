// Stand-in for a Universal Electricity network: only what the mods use. Holds the watts produced into it
// and the consumers drawing from it.
package universalelectricity.core.electricity;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.tileentity.TileEntity;

public class ElectricityNetwork {
    public float available;
    public final Set<TileEntity> consumers = new LinkedHashSet<TileEntity>();

    /** Host: a generator puts watts into the network. */
    public void produce(float watts) {
        available += watts;
    }

    /** The consumer takes up to watts; returns what it got. */
    public float consume(TileEntity consumer, float watts) {
        consumers.add(consumer);
        float got = Math.min(watts, available);
        available -= got;
        return got;
    }

    public void removeConsumer(TileEntity consumer) {
        consumers.remove(consumer);
    }
}
