/*
 * Inventory slot for the grill whose role is fixed by the isfuel flag at construction. Fuel slots
 * accept only items whose b() result has the same cp as wk.n. Food slots accept only items whose c
 * value is a key of FireplaceCore.GrillRecipes, and return 1 from a() instead of deferring to the
 * superclass.
 */
package com.soldalin.fireplace;

import unnamed.lt;
import unnamed.ul;
import unnamed.wk;
import unnamed.wm;

public class SlotGrill extends ul {

	private boolean isFuel = false;
	
	public SlotGrill(lt inventory, int slotIndex, int xPosition, int yPosition, boolean isfuel) {
		super(inventory, slotIndex, xPosition, yPosition);
		isFuel = isfuel;
	}

	// food slots hold a single item
	@Override
	public int a() {
		if (!isFuel) return 1;
		return (super.a());
	}
	
	@Override
    public boolean a(wm item) {
		if (isFuel) {
			return item.b() != null && item.b().cp == wk.n.cp;
		}
		else {
			return FireplaceCore.GrillRecipes.keySet().contains(item.c);
		}
	}
	
}
