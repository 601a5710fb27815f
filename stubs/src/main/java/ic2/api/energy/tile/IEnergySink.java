// Stand-in for IC2's energy sink: only what the mods use.
package ic2.api.energy.tile;

import ic2.api.Direction;
import net.minecraft.tileentity.TileEntity;

public interface IEnergySink {
    boolean acceptsEnergyFrom(TileEntity emitter, Direction direction);

    int demandsEnergy();

    /** Returns what was not taken. */
    int injectEnergy(Direction directionFrom, int amount);
}
