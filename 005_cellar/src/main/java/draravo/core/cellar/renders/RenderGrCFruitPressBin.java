/*
 * Draws the bin from five boxes 0.125 thick and, when the metadata is above 0, a liquid box inside
 * the walls drawn with the bin base's liquid icon.
 */
package draravo.core.cellar.renders;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import draravo.core.cellar.ClientProxyGrCCoreCellar;
import draravo.core.cellar.blocks.BlockGrCFruitPressBinBase;

import unnamed.aak;
import unnamed.apa;
import unnamed.bgf;

/**
 * Draws the bin: a floor and four walls, and a liquid surface that rises with the fill level
 * (metadata 0 to 10).
 */
public class RenderGrCFruitPressBin implements ISimpleBlockRenderingHandler {
	public void renderInventoryBlock(apa block, int metadata, int modelID, bgf renderer) {
	}

	public boolean renderWorldBlock(aak world, int x, int y, int z, apa block, int modelId, bgf renderer) {
		double w = 0.125D;
		// Boxes in order: the floor, then the walls at low x, high x, low z and high z, each the
		// full block height.
		double[][] boxes = { { 0, 0, 0, 1, w, 1 }, { 0, 0, 0, w, 1, 1 }, { 1 - w, 0, 0, 1, 1, 1 }, { 0, 0, 0, 1, 1, w }, { 0, 0, 1 - w, 1, 1, 1 } };
		for (double[] b : boxes) {
			renderer.b(b[0], b[1], b[2], b[3], b[4], b[5]);
			renderer.p(block, x, y, z);
		}
		int level = world.h(x, y, z);
		if (level > 0) {
			renderer.d = BlockGrCFruitPressBinBase.corePressBinLiquidTex;
			// The liquid top is 0.125 + 0.075 × level: level 1 gives 0.2, level 10 gives 0.875.
			renderer.b(w, w, w, 1 - w, w + 0.075D * level, 1 - w);
			renderer.p(block, x, y, z);
			renderer.a();
		}
		renderer.c();
		return true;
	}

	public boolean shouldRender3DInInventory() {
		return false;
	}

	public int getRenderId() {
		return ClientProxyGrCCoreCellar.corePressBinRenderID;
	}
}
