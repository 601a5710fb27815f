/*
 * Forge block rendering handler for the stove that draws a bottom plate, a top plate and four
 * two-piece corner posts, then two crossed wood pieces and an inner surface box. Both render
 * methods walk the same list. renderer.d is set to apa.B.m(0) before the wood and to apa.bt.m(0)
 * before the surface, so each switch covers only the boxes after it. The world method also reads
 * the tile entity and adds flames when GetIsLit is true. getRenderId returns
 * FireplaceCore.RenderIDStove.
 */
package com.soldalin.fireplace;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;

import unnamed.aak;
import unnamed.apa;
import unnamed.bgf;

public class RenderStove implements ISimpleBlockRenderingHandler{

	//////////////
	//// VARS ////
	//////////////
	
	private int MaterialIndex = 0;
	private boolean IsLit = false;
	private TileEntityFireplaceBase tileentity;
	
	@Override
	public void renderInventoryBlock(apa  block, int metadata,
			int modelID, bgf renderer) {
	
		//<<<<< Top Plate >>>>>
		
		renderer.b(0, 0.2, 0, 1, 0.4, 1); //bottom plate
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		renderer.b(0, 0.8, 0, 1, 1, 1); //top plate
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);

		// Each corner post is two pieces, 0 to 0.2 and 0.4 to 0.8 in the second and fifth values.
		// The 0.2 to 0.4 band is left to the bottom plate and 0.8 to 1 to the top plate, so the
		// stack meets without overlap.
		renderer.b(0, 0.4, 0, 0.2, 0.8, 0.2);//pillar
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0, 0, 0, 0.2, 0.2, 0.2);//pillar
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		renderer.b(0.8, 0.4, 0.8, 1, 0.8, 1);//pillar
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.8, 0, 0.8, 1, 0.2, 1);//pillar
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		renderer.b(0.8, 0.4, 0, 1, 0.8, 0.2);//pillar
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.8, 0, 0, 1, 0.2, 0.2);//pillar
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		renderer.b(0, 0.4, 0.8, 0.2, 0.8, 1); // pillar
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0, 0, 0.8, 0.2, 0.2, 1);//pillar
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		//wood
        renderer.d = apa.B.m(0);
		renderer.b(0.25, 0.4, 0.45, 0.75, 0.45, 0.55); //front
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		renderer.b(0.45, 0.45, 0.25, 0.55, 0.5, 0.75); //top
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		///Stove surface///
		renderer.d = apa.bt.m(0);
		// The surface box spans 0.35 to 0.85, so it overlaps both plates and the wood pieces at
		// 0.4 to 0.5. It is the last box drawn and the only one using apa.bt.m(0).
		renderer.b(0.1, 0.35, 0.1, 0.9, 0.85, 0.9); //stove surface
		FireplaceCoreClient.renderBlockInventory(block, renderer, metadata);
		
		renderer.c();
		renderer.a();

	}
	
	public boolean renderWorldBlock(aak world, int x,
			int y, int z, apa block, int modelId, bgf renderer) {

		////////////////
		//// WORLD ////
		////////////////
		
		tileentity = (TileEntityFireplaceBase) world.r(x, y, z);
		// A null result from the cast above fails here with NullPointerException; any other
		// non-matching type throws ClassCastException on the cast.
		MaterialIndex = tileentity.GetMaterialIndex();
		IsLit = tileentity.GetIsLit();

		//<<<<< Top Plate >>>>>
		
		renderer.b(0, 0.2, 0, 1, 0.4, 1); //bottom plate
		renderer.p(block, x, y, z);
		
		renderer.b(0, 0.8, 0, 1, 1, 1); //top plate
		renderer.p(block, x, y, z);

		renderer.b(0, 0.4, 0, 0.2, 0.8, 0.2);//pillar
		renderer.p(block, x, y, z);
		renderer.b(0, 0, 0, 0.2, 0.2, 0.2);//pillar
		renderer.p(block, x, y, z);
		
		renderer.b(0.8, 0.4, 0.8, 1, 0.8, 1);//pillar
		renderer.p(block, x, y, z);
		renderer.b(0.8, 0, 0.8, 1, 0.2, 1);//pillar
		renderer.p(block, x, y, z);
		
		renderer.b(0.8, 0.4, 0, 1, 0.8, 0.2);//pillar
		renderer.p(block, x, y, z);
		renderer.b(0.8, 0, 0, 1, 0.2, 0.2);//pillar
		renderer.p(block, x, y, z);
		
		renderer.b(0, 0.4, 0.8, 0.2, 0.8, 1); // pillar
		renderer.p(block, x, y, z);
		renderer.b(0, 0, 0.8, 0.2, 0.2, 1);//pillar
		renderer.p(block, x, y, z);
		
		//wood
        renderer.d = apa.B.m(0);
		renderer.b(0.25, 0.4, 0.45, 0.75, 0.45, 0.55); //front
		renderer.p(block, x, y, z);
		renderer.b(0.45, 0.45, 0.25, 0.55, 0.5, 0.75); //top
		renderer.p(block, x, y, z);
		
		///Stove surface///
		renderer.d = apa.bt.m(0);
		renderer.b(0.1, 0.35, 0.1, 0.9, 0.85, 0.9); //stove surface
		renderer.p(block, x, y, z);

		// Flames are offset by 0.4F, the value where the bottom plate ends and the wood pieces
		// begin.
		if (IsLit) {
			renderer.d = apa.av.m(0);
			FireplaceCoreClient.renderTinyFlames(renderer, block, x, y + 0.4F,z);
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
		return FireplaceCore.RenderIDStove;
	}
}
