/*
 * Builds the press from five boxes each time the block is drawn: a top slab, two corner posts and,
 * with the press bit textures, a plate and a rod whose height follows the metadata.
 */
package draravo.core.cellar.renders;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import draravo.core.cellar.ClientProxyGrCCoreCellar;
import draravo.core.cellar.blocks.BlockGrCFruitPress;

import unnamed.aak;
import unnamed.apa;
import unnamed.bgf;

/**
 * Draws the press: its frame, and the iron plate at the piston height the metadata gives
 * (0 up, 1 coming down, 2 down).
 */
public class RenderGrCFruitPress implements ISimpleBlockRenderingHandler {
	public void renderInventoryBlock(apa block, int metadata, int modelID, bgf renderer) {
	}

	public boolean renderWorldBlock(aak world, int x, int y, int z, apa block, int modelId, bgf renderer) {
		// Metadata 0, 1 and 2 put the plate's bottom at 0.5, 0.25 and 0; the plate is 0.125 thick.
		double plate = 0.5D - 0.25D * world.h(x, y, z);
		renderer.b(0.0D, 0.875D, 0.0D, 1.0D, 1.0D, 1.0D);
		renderer.p(block, x, y, z);
		renderer.b(0.0D, 0.0D, 0.0D, 0.125D, 0.875D, 0.125D);
		renderer.p(block, x, y, z);
		renderer.b(0.875D, 0.0D, 0.875D, 1.0D, 0.875D, 1.0D);
		renderer.p(block, x, y, z);
		renderer.d = BlockGrCFruitPress.pressBitsTex[1];
		renderer.b(0.125D, plate, 0.125D, 0.875D, plate + 0.125D, 0.875D);
		renderer.p(block, x, y, z);
		renderer.d = BlockGrCFruitPress.pressBitsTex[0];
		// The rod runs from the plate's top up to the underside of the top slab at 0.875, so it
		// lengthens as the plate falls: at metadata 2 it spans 0.125 to 0.875.
		renderer.b(0.375D, plate + 0.125D, 0.375D, 0.625D, 0.875D, 0.625D);
		renderer.p(block, x, y, z);
		renderer.a();
		renderer.c();
		return true;
	}

	public boolean shouldRender3DInInventory() {
		return false;
	}

	public int getRenderId() {
		return ClientProxyGrCCoreCellar.corePressRenderID;
	}
}
