// Stand-in for a Universal Electricity wire: only what the mods use.
package universalelectricity.core.block;

import universalelectricity.core.electricity.ElectricityNetwork;

public interface IConductor {
    ElectricityNetwork getNetwork();
}
