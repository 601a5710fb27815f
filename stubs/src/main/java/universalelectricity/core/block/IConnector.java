// Stand-in for Universal Electricity's connector: only what the mods use.
package universalelectricity.core.block;

import net.minecraftforge.common.ForgeDirection;

public interface IConnector {
    boolean canConnect(ForgeDirection direction);
}
