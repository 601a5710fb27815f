/*
 * Three lifecycle hooks, each given its FML event: pre-initialization, initialization and
 * post-initialization.
 */
package appeng.interfaces;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public interface IAEMod
{
	void preInit(FMLPreInitializationEvent event);

	void load(FMLInitializationEvent event);

	void postInit(FMLPostInitializationEvent event);
}
