/*
 * Runs pattern crafts against an ME inventory and plans multi-step crafts. craftItem does one
 * craft: a dry run of the pattern, a check that the output fits, an energy charge, then the real
 * craft, which takes ingredients from the inventory, adds the result and returns container items
 * and leftovers. calculateCraftingOperations breaks a request into single items. For each item it
 * uses stock, crafts it with a pattern found by findRecipe, or queues the missing ingredients
 * ahead of it, and it collects the outcome in a CraftingSet.
 */
package appeng.me.crafting;

import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.me.tile.TileController;
import appeng.util.Platform;
import appeng.util.inv.AdaptorList;

import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.FakePlayer;

public class Crafting {
	/**
	 * Returns the number of items made. It returns 0 when the pattern gives no inventory or
	 * output, the output would not fully fit, the 8-unit energy charge fails, or leftovers had to
	 * be dropped. controller must be non-null, since energy is drawn from it.
	 */
	public static int craftItem(World w, TileController controller, IAssemblerPattern pattern, IMEInventory inventory, List crafted, List missing, List used)
	{
		// first test recipe
		InventoryCrafting fic = pattern.getCraftingInv(w, null, null, null);
		if ( fic != null )
		{
			ItemStack fresult = pattern.getRecipeOutput(fic, w);
			if ( fresult != null )
			{
				List drops = new ArrayList();
				if ( Platform.calculateItemAddition(inventory, fresult ) == null )
				{	
					if ( controller.useMEEnergy(8, "craftItem") )
					{
						// create real recipe
						InventoryCrafting ic = pattern.getCraftingInv(w, inventory, missing, used);
						if ( ic != null )
						{
							ItemStack result = pattern.getRecipeOutput(ic, w);
							if ( result != null )
							{
								if ( crafted != null )
									new AdaptorList(crafted).addItems(result);
								
								Platform.addItems(inventory, result);
			
								GameRegistry.onItemCrafted(new FakePlayer( w , "[AppEng]"), result, ic);
			
								// Each used slot gives back its container item, if it has one and
								// the check below keeps it; otherwise it loses one item and any
								// remainder is put back. Whatever the inventory cannot take goes
								// into drops.
								for (int x = 0; x < ic.func_70302_i_(); ++x)
								{
									ItemStack is = ic.func_70301_a(x);
									if (is != null)
									{
										boolean done = false;
										ItemStack containerItem = null;
			
										Item i = is.func_77973_b();
										if ( i.func_77634_r() )
										{
											done = true;
											containerItem = i.getContainerItemStack(is);
			
											if (containerItem.func_77984_f() && containerItem.func_77960_j() > containerItem.func_77958_k())
											{
												containerItem = null;
											}
			
											if (containerItem != null)
												containerItem = Platform.addItems(inventory, containerItem);
										}
			
										if ( !done )
										{
											is.field_77994_a--;
											if (is.field_77994_a > 0)
											{
												is = Platform.addItems(inventory, is);
			
												if ( is != null )
													containerItem = is;
											}
										}
			
										if ( containerItem != null  )
											drops.add(containerItem);
									}
								}
			
								if ( controller != null && drops.size() > 0 )
								{
									// Leftovers are spawned at the controller's position and the
									// call reports 0.
									Platform.spawnDrops(w, controller.field_70329_l, controller.field_70330_m, controller.field_70327_n, drops);
									return 0;
								}
								return result.field_77994_a;
							}
						}	
					}
				}
			}
		}
		return 0;
	}
	
	public static IAssemblerPattern findRecipe(HashSet patterns, ItemStack r)
	{
		// Returns the first pattern whose output matches; when several patterns match, the choice
		// depends on HashSet iteration order.
		for (  Object x : patterns )
			if ( Platform.isSameItem(((IAssemblerPattern)x).getOutput(),r) )
				return ((IAssemblerPattern)x);
		return null;
	}

	public static CraftingSet calculateCraftingOperations(World w, TileController controller, ItemStack Request, HashSet Patterns, IMEInventory invItemPool)
	{
		Deque queue = new LinkedList();
		queue.add( Request );
				
		IAssemblerPattern pattern;
		
		CraftingSet cs = new CraftingSet();
		
		while ( queue.size() > 0 )
		{
			ItemStack x = (ItemStack) queue.pollFirst();
			
			// Each queued stack is handled one item at a time, so a stack of 3 gives three passes
			// with a single-item request.
			ItemStack xRequest = x.func_77946_l();
			xRequest.field_77994_a  = 1;
			
			for (int l = 0; l < x.field_77994_a; l++)
			{
				ItemStack y = Platform.extractItems(invItemPool, xRequest);
	
				if ( y == null )
				{	
					// The unit is not in stock. With no pattern it is counted as missing;
					// otherwise a craft is tried, with one list shared for missing and used items.
					pattern = findRecipe(Patterns, xRequest);
					if ( pattern == null )
					{
						cs.invMissing.addItems( xRequest );
					}
					else
					{	
						List notAvailable = new ArrayList();						
						int count = craftItem(w, controller, pattern, invItemPool, cs.crafted, notAvailable, notAvailable);
						if ( count == 0 )
						{
							if ( notAvailable.isEmpty() )
							{
								// Nothing to resolve first, so the unit cannot be made here.
								cs.invMissing.addItems( xRequest );
								continue;
							}
							// The unit is pushed back first and its ingredients in front of it, so
							// they are resolved before the unit is tried again.
							queue.addFirst( xRequest.func_77946_l() );
							for(Object p : notAvailable)
							{
								ItemStack s = (ItemStack) p;
								  queue.addFirst( s );	// next layer please!
							}
						}
					}
	
				}
				else
				{
					// The unit is in stock: it was taken from the pool and counted as used.
					cs.invUsed.addItems( xRequest );
				}
			}
		}
		return cs;
	}
	
}
