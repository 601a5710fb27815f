// Stand-in for what makes BuildCraft's power providers: only what the mods use. Set, as BuildCraft sets it when it loads.
package buildcraft.api.power;

import net.minecraft.nbt.NBTTagCompound;

public class PowerProviderFactory {
    public static PowerProviderFactory factory = new PowerProviderFactory();

    public IPowerProvider createPowerProvider() {
        return new Provider();
    }

    /** Stores received energy up to its maximum; latency and activation are not modelled. */
    static class Provider implements IPowerProvider {
        float stored, maxStored, maxReceived;

        public void configure(int latency, int minEnergyReceived, int maxEnergyReceived, int minActivationEnergy, int maxStoredEnergy) {
            maxReceived = maxEnergyReceived;
            maxStored = maxStoredEnergy;
            stored = Math.min(stored, maxStored);
        }

        public float useEnergy(float min, float max, boolean doUse) {
            if (stored < min) return 0;
            float used = Math.min(max, stored);
            if (doUse) stored -= used;
            return used;
        }

        public float getMaxEnergyStored() {
            return maxStored;
        }

        public void addEnergy(float quantity) {
            stored = Math.min(maxStored, stored + Math.min(quantity, maxReceived));
        }

        public void readFromNBT(NBTTagCompound tag) {
            stored = tag.func_74762_e("mjStored");
        }

        public void writeToNBT(NBTTagCompound tag) {
            tag.func_74768_a("mjStored", (int) stored);
        }
    }
}
