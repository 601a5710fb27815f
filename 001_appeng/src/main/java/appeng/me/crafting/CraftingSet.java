/*
 * Groups three item lists for used, missing and crafted items, each wrapped in an InventoryAdaptor
 * created over that list.
 */
package appeng.me.crafting;

import appeng.util.InventoryAdaptor;

import java.util.ArrayList;
import java.util.List;

public class CraftingSet {

	List used = new ArrayList();
	List missing = new ArrayList();
	List crafted = new ArrayList();
	
	InventoryAdaptor invUsed = InventoryAdaptor.getAdaptor(used,null);
	InventoryAdaptor invMissing = InventoryAdaptor.getAdaptor(missing,null);
	InventoryAdaptor invCrafted = InventoryAdaptor.getAdaptor(crafted,null);
	
}
