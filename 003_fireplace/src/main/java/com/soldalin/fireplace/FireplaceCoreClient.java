package com.soldalin.fireplace;

import cpw.mods.fml.client.registry.RenderingRegistry;

import unnamed.apa;
import unnamed.bgf;
import unnamed.lx;

/**
 * Client-side helpers of the renderers, and their registration.
 */
public class FireplaceCoreClient
{
	public static lx Tex_fireplacecoal;

	/**
	 * Must run before FireplaceCore builds its blocks, because each block keeps the id it was
	 * given at construction. The three calls give three different ids.
	 */
	public static void registerRenderers()
	{
		FireplaceCore.RenderIDFirering = RenderingRegistry.getNextAvailableRenderId();
		FireplaceCore.RenderIDStove = RenderingRegistry.getNextAvailableRenderId();
		FireplaceCore.RenderIDGrill = RenderingRegistry.getNextAvailableRenderId();
		RenderingRegistry.registerBlockHandler(FireplaceCore.RenderIDFirering, new RenderFirering());
		RenderingRegistry.registerBlockHandler(FireplaceCore.RenderIDStove, new RenderStove());
		RenderingRegistry.registerBlockHandler(FireplaceCore.RenderIDGrill, new RenderGrill());
	}

	/**
	 * Draws the six faces of the renderer's current bounds as an inventory item.
	 */
	public static void renderBlockInventory(apa block, bgf renderer, int metadata)
	{
		// Each call draws one face of the current box. The side number it uses runs 0 to 5 in call
		// order, so the test counts six draws per box.
		renderer.a(block, 0d, 0d, 0d, renderer.a(block, 0, metadata));
		renderer.b(block, 0d, 0d, 0d, renderer.a(block, 1, metadata));
		renderer.c(block, 0d, 0d, 0d, renderer.a(block, 2, metadata));
		renderer.d(block, 0d, 0d, 0d, renderer.a(block, 3, metadata));
		renderer.e(block, 0d, 0d, 0d, renderer.a(block, 4, metadata));
		renderer.f(block, 0d, 0d, 0d, renderer.a(block, 5, metadata));
	}

	/**
	 * Draws small crossed flames with the renderer's current texture, standing at x, y, z.
	 */
	public static void renderTinyFlames(bgf renderer, apa block, int x, float y, int z)
	{
		renderer.a(block, 0, x, y, z, 0.4F);
	}
}
