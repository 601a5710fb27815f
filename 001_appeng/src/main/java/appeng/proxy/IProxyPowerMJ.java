/*
 * Makes a power provider, and loads or saves a powered tile's provider state in NBT.
 */
package appeng.proxy;

import appeng.me.basetiles.TilePoweredBase;

import buildcraft.api.power.IPowerProvider;

import net.minecraft.nbt.NBTTagCompound;

public interface IProxyPowerMJ
{
	IPowerProvider createPowerProvider();

	void loadPowerProvider(TilePoweredBase tile, NBTTagCompound data);

	void savePowerProvider(TilePoweredBase tile, NBTTagCompound data);
}
