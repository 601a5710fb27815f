/*
 * Client-side proxy that takes three fresh render IDs from RenderingRegistry, binds each to one
 * block render handler, and stores them in static fields that blocks read back, such as
 * BlockGrCBrewBarrel.d().
 */
package draravo.core.cellar;

import cpw.mods.fml.client.registry.RenderingRegistry;

import draravo.core.cellar.renders.RenderGrCBrewBarel;
import draravo.core.cellar.renders.RenderGrCFruitPress;
import draravo.core.cellar.renders.RenderGrCFruitPressBin;

import unnamed.lx;

public class ClientProxyGrCCoreCellar extends CommonProxyGrCCoreCellar
{
	public static lx liquidSmoothTex;
	
	/**
	 * These hold 0, the int default, until initRenders assigns them.
	 */
	public static int corePressRenderID;
	public static int corePressBinRenderID;
	public static int coreBrewBarrelRenderID;
	
	@Override
	public void initRenders()
	{
		// Each ID is requested just before its handler is registered, so each handler is bound to
		// its own ID.
		corePressRenderID = RenderingRegistry.getNextAvailableRenderId();
		RenderingRegistry.registerBlockHandler(corePressRenderID, new RenderGrCFruitPress());
		
		corePressBinRenderID = RenderingRegistry.getNextAvailableRenderId();
		RenderingRegistry.registerBlockHandler(corePressBinRenderID, new RenderGrCFruitPressBin());
		
		coreBrewBarrelRenderID = RenderingRegistry.getNextAvailableRenderId();
		RenderingRegistry.registerBlockHandler(coreBrewBarrelRenderID, new RenderGrCBrewBarel());
	}
}
