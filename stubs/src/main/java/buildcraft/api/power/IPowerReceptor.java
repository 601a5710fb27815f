// Stand-in for BuildCraft's power receptor: only what the mods use.
package buildcraft.api.power;

public interface IPowerReceptor {
    void setPowerProvider(IPowerProvider provider);

    IPowerProvider getPowerProvider();
}
