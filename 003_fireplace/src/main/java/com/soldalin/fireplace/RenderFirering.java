/*
 * Forge block rendering handler that builds the fire ring from a fixed list of boxes: four walls,
 * twelve leg pieces, a five-piece rim and two crossed inner pieces. renderInventoryBlock and
 * renderWorldBlock walk the same coordinate list. The inventory method hands each box to
 * FireplaceCoreClient.renderBlockInventory with the metadata, while the world method calls
 * renderer.p at x, y, z. Before the inner pieces, both methods set renderer.d to apa.B.m(0). The
 * world path also reads the tile entity at the position and, when GetIsLit reports true, sets
 * renderer.d to apa.av.m(0) and calls renderTinyFlames; getRenderId returns
 * FireplaceCore.RenderIDFirering, the id Forge matches to pick this handler.
 */
package com.soldalin.fireplace;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import unnamed.aak;
import unnamed.apa;
import unnamed.bgf;

public class RenderFirering implements ISimpleBlockRenderingHandler{

	private int MaterialIndex = 0;
	private boolean IsLit = false;
	/**
	 * Holds the tile entity of the block last drawn by renderWorldBlock and is overwritten on each
	 * call, since one handler instance serves every fire ring.
	 */
	private TileEntityFireplaceBase tileentity;
	
	@Override
	public void renderInventoryBlock(apa  block, int metadata,
			int modelID, bgf renderer) {
	
		// Every coordinate here must match its twin in renderWorldBlock, or the inventory icon and
		// the placed block differ. All six numbers of every box lie between 0 and 1, and the
		// second and fifth never exceed 0.4.
		renderer.b(0.3,0,0,0.7,0.4,0.2); //front
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.3,0,0.8,0.7,0.4,1.0); //back
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0,0,0.3,0.2,0.4,0.7); //left
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.8,0,0.3,1,0.4,0.7); //right
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		//legs
		renderer.b(0.1,0,0.2,0.4,0.4,0.3); //1
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.6,0,0.2,0.9,0.4,0.3); //2
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.1,0,0.7,0.4,0.4,0.8); //3
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.6,0,0.7,0.9,0.4,0.8); //4
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		renderer.b(0.2,0,0.1,0.3,0.4,0.2); //1
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.2,0,0.3,0.3,0.4,0.4); //2
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.7,0,0.1,0.8,0.4,0.2); //3
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.7,0,0.3,0.8,0.4,0.4); //4
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		renderer.b(0.2,0,0.6,0.3,0.4,0.7); //1
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.2,0,0.8,0.3,0.4,0.9); //2
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.7,0,0.6,0.8,0.4,0.7); //3
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.7,0,0.8,0.8,0.4,0.9); //4
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		//rim
		renderer.b(0.3,0,0.3,0.7,0.1,0.7); //center
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.4,0,0.2,0.6,0.1,0.3); //front
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.7,0,0.4,0.8,0.1,0.6); //right
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.2,0,0.4,0.3,0.1,0.6); //left
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.4,0,0.7,0.6,0.1,0.8); //back
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		//insides
		renderer.d = apa.B.m(0);
		
		// The two inner pieces cross: the first spans 0.25 to 0.75 in its first pair and the
		// second spans 0.25 to 0.75 in its third pair. They stack from 0.1 to 0.15 and 0.15 to
		// 0.2, so they touch without overlapping.
		renderer.b(0.25,0.1,0.45,0.75,0.15,0.55); //center
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.45,0.15,0.25,0.55,0.2,0.75); //center
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata); 
	

		renderer.c();
		renderer.a();
		
	}
	
	public boolean renderWorldBlock(aak world, int x,
			int y, int z, apa block, int modelId, bgf renderer) {

		// The cast needs world.r(x, y, z) to return a TileEntityFireplaceBase or null. Another
		// type throws ClassCastException, and null fails on the next line with
		// NullPointerException.
		tileentity = (TileEntityFireplaceBase) world.r(x, y, z);
		MaterialIndex = tileentity.GetMaterialIndex();
		IsLit = tileentity.GetIsLit();
		
		renderer.b(0.3,0,0,0.7,0.4,0.2); //front
		renderer.p(block, x, y, z);
		renderer.b(0.3,0,0.8,0.7,0.4,1.0); //back
		renderer.p(block, x, y, z);
		renderer.b(0,0,0.3,0.2,0.4,0.7); //left
		renderer.p(block, x, y, z);
		renderer.b(0.8,0,0.3,1,0.4,0.7); //right
		renderer.p(block, x, y, z);
		
		//legs
		renderer.b(0.1,0,0.2,0.4,0.4,0.3); //1
		renderer.p(block, x, y, z);
		renderer.b(0.6,0,0.2,0.9,0.4,0.3); //2
		renderer.p(block, x, y, z);
		renderer.b(0.1,0,0.7,0.4,0.4,0.8); //3
		renderer.p(block, x, y, z);
		renderer.b(0.6,0,0.7,0.9,0.4,0.8); //4
		renderer.p(block, x, y, z);
		
		renderer.b(0.2,0,0.1,0.3,0.4,0.2); //1
		renderer.p(block, x, y, z);
		renderer.b(0.2,0,0.3,0.3,0.4,0.4); //2
		renderer.p(block, x, y, z);
		renderer.b(0.7,0,0.1,0.8,0.4,0.2); //3
		renderer.p(block, x, y, z);
		renderer.b(0.7,0,0.3,0.8,0.4,0.4); //4
		renderer.p(block, x, y, z);
		
		renderer.b(0.2,0,0.6,0.3,0.4,0.7); //1
		renderer.p(block, x, y, z);
		renderer.b(0.2,0,0.8,0.3,0.4,0.9); //2
		renderer.p(block, x, y, z);
		renderer.b(0.7,0,0.6,0.8,0.4,0.7); //3
		renderer.p(block, x, y, z);
		renderer.b(0.7,0,0.8,0.8,0.4,0.9); //4
		renderer.p(block, x, y, z);
		
		//rim
		renderer.b(0.3,0,0.3,0.7,0.1,0.7); //center
		renderer.p(block, x, y, z);
		renderer.b(0.4,0,0.2,0.6,0.1,0.3); //front
		renderer.p(block, x, y, z);
		renderer.b(0.7,0,0.4,0.8,0.1,0.6); //right
		renderer.p(block, x, y, z);
		renderer.b(0.2,0,0.4,0.3,0.1,0.6); //left
		renderer.p(block, x, y, z);
		renderer.b(0.4,0,0.7,0.6,0.1,0.8); //back
		renderer.p(block, x, y, z);
		
		//insides
		renderer.d = apa.B.m(0);
		
		renderer.b(0.25,0.1,0.45,0.75,0.15,0.55); //center
		renderer.p(block, x, y, z);
		renderer.b(0.45,0.15,0.25,0.55,0.2,0.75); //center
		renderer.p(block, x, y, z); 
	
		// Flames come after every box, with renderer.d switched again. The y passed is y + 0.1F,
		// the same 0.1 where the rim boxes end and the first inner piece begins.
		if (IsLit) {
			renderer.d = apa.av.m(0);
			FireplaceCoreClient.renderTinyFlames(renderer, block, x, y + 0.1F, z);
		}
		
		renderer.c();
		renderer.a();

		
		// Returns true on every call, lit or not.
		return true;
	}
	
	@Override
	public boolean shouldRender3DInInventory() {
		// Returning true makes Forge use renderInventoryBlock for the item's 3D view.
		return true;	
	}

	@Override
	public int getRenderId() {
		return FireplaceCore.RenderIDFirering;
	}
}
