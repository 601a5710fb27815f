// Stand-in for BuildCraft's power provider: only what the mods use.
package buildcraft.api.power;

import net.minecraft.nbt.NBTTagCompound;

public interface IPowerProvider {
    void configure(int latency, int minEnergyReceived, int maxEnergyReceived, int minActivationEnergy, int maxStoredEnergy);

    /** Takes between min and max of the stored energy (nothing below min); doUse false only asks. */
    float useEnergy(float min, float max, boolean doUse);

    float getMaxEnergyStored();

    /** Host: energy arriving from an engine or pipe. */
    void addEnergy(float quantity);

    void readFromNBT(NBTTagCompound tag);

    void writeToNBT(NBTTagCompound tag);
}
