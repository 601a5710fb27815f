package draravo.core.cellar.renders;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import draravo.core.cellar.ClientProxyGrCCoreCellar;

import unnamed.aak;
import unnamed.apa;
import unnamed.bgf;

/**
 * Draws the barrel body along its facing (metadata 0-1 up/down, 2-3 north/south, 4-5 west/east);
 * the block gives the lid and side textures by side and metadata.
 */
public class RenderGrCBrewBarel implements ISimpleBlockRenderingHandler {
	public void renderInventoryBlock(apa block, int metadata, int modelID, bgf renderer) {
	}

	public boolean renderWorldBlock(aak world, int x, int y, int z, apa block, int modelId, bgf renderer) {
		// Each pair of metadata values shares one axis: 0-1 give 0, 2-3 give 1 and 4-5 give 2.
		int axis = world.h(x, y, z) / 2;
		double lo = 0.125D, hi = 0.875D;
		// The body reaches the block faces only along its axis and is inset by 1/8 on the other
		// two. For example, axis 2 spans x from 0 to 1 and y and z from 0.125 to 0.875.
		renderer.b(axis == 2 ? 0 : lo, axis == 0 ? 0 : lo, axis == 1 ? 0 : lo, axis == 2 ? 1 : hi, axis == 0 ? 1 : hi, axis == 1 ? 1 : hi);
		renderer.p(block, x, y, z);
		renderer.c();
		return true;
	}

	public boolean shouldRender3DInInventory() {
		return false;
	}

	public int getRenderId() {
		return ClientProxyGrCCoreCellar.coreBrewBarrelRenderID;
	}
}
