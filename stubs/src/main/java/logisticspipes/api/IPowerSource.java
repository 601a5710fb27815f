// Stand-in for Logistics Pipes' power source (what its pipes draw from): only what the mods use.
package logisticspipes.api;

public interface IPowerSource {
    boolean canUseEnergy(int amount);

    /** Takes the amount if it is there. */
    boolean useEnergy(int amount);
}
