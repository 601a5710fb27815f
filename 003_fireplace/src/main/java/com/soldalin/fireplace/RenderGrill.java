/*
 * Forge block rendering handler for the grill that draws a coal layer, a fuel tray and slab, four
 * walls and four bars, adding flames in the world when the tile entity reports lit. The coal box
 * is drawn with FireplaceCoreClient.Tex_fireplacecoal in renderer.d, and renderer.a() is called
 * before every later box. The inventory and world methods share the list except for the fuel tray,
 * which starts at -0.2 in the inventory version and at 0 in the world version. getRenderId returns
 * FireplaceCore.RenderIDGrill.
 */
package com.soldalin.fireplace;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import unnamed.aak;
import unnamed.apa;
import unnamed.bgf;

public class RenderGrill implements ISimpleBlockRenderingHandler{

	private int MaterialIndex = 0;
	private boolean IsLit = false;
	private TileEntityFireplaceBase tileentity;

	@Override
	public void renderInventoryBlock(apa  block, int metadata,
			int modelID, bgf renderer) {
	
		renderer.d = FireplaceCoreClient.Tex_fireplacecoal;
		renderer.b(0.1,0.5,0.1,0.9,0.6,0.9); //coal
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		// Sits between the coal box and all other boxes; keep the coal box above this call when
		// reordering.
		renderer.a();
		// The -0.2 reaches below the 0 used by every other box, and only in this inventory view;
		// the world version of the tray starts at 0.
		renderer.b(0.4,-0.2,0.4,0.6,0.4,0.6); //fuel tray
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.1,0.4,0.1,0.9,0.5,0.9); //fuel slab
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		renderer.b(0,0.4,0,0.1,1,1); //left side
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.9,0.4,0,1,1,1); //right side
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.1,0.4,0.9,0.9,1,1); //front
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.1,0.4,0,0.9,1,0.1); //back
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		//grill bars
		renderer.b(0.15,0.8,0.1,0.25,0.9,0.9); //1
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.35,0.8,0.1,0.45,0.9,0.9); //2
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.55,0.8,0.1,0.65,0.9,0.9); //3
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.75,0.8,0.1,0.85,0.9,0.9); //4
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		renderer.c();
		renderer.a();
		


		
	}
	
	public boolean renderWorldBlock(aak world, int x,
			int y, int z, apa block, int modelId, bgf renderer) {

		// The cast needs a TileEntityFireplaceBase or null at this position; null fails on the
		// next line with NullPointerException.
		tileentity = (TileEntityFireplaceBase) world.r(x, y, z);
		MaterialIndex = tileentity.GetMaterialIndex();
		IsLit = tileentity.GetIsLit();
		
		renderer.d = FireplaceCoreClient.Tex_fireplacecoal;
		renderer.b(0.1,0.5,0.1,0.9,0.6,0.9); //coal
		renderer.p(block, x, y, z);
		
		renderer.a();
		renderer.b(0.4,0,0.4,0.6,0.4,0.6); //fuel tray
		renderer.p(block, x, y, z);
		renderer.b(0.1,0.4,0.1,0.9,0.5,0.9); //fuel slab
		renderer.p(block, x, y, z);
		
		renderer.b(0,0.4,0,0.1,1,1); //left side
		renderer.p(block, x, y, z);
		renderer.b(0.9,0.4,0,1,1,1); //right side
		renderer.p(block, x, y, z);
		renderer.b(0.1,0.4,0.9,0.9,1,1); //front
		renderer.p(block, x, y, z);
		renderer.b(0.1,0.4,0,0.9,1,0.1); //back
		renderer.p(block, x, y, z);
		
		//grill bars
		renderer.b(0.15,0.8,0.1,0.25,0.9,0.9); //1
		renderer.p(block, x, y, z);
		renderer.b(0.35,0.8,0.1,0.45,0.9,0.9); //2
		renderer.p(block, x, y, z);
		renderer.b(0.55,0.8,0.1,0.65,0.9,0.9); //3
		renderer.p(block, x, y, z);
		renderer.b(0.75,0.8,0.1,0.85,0.9,0.9); //4
		renderer.p(block, x, y, z);
		
		// Flames are offset by 0.6F, the value where the coal box begins, compared with 0.1F in
		// the fire ring and 0.4F in the stove.
		if (IsLit) {
			renderer.d = apa.av.m(0);
			FireplaceCoreClient.renderTinyFlames(renderer, block, x, y+0.6F, z);
		}
		
		renderer.c();
		renderer.a();
		


		
		return true;
	}
	
	@Override
	public boolean shouldRender3DInInventory() {
		return true;	
	}

	@Override
	public int getRenderId() {
		return FireplaceCore.RenderIDGrill;
	}

	
}
