/*
 * Holds the output and inputs of one pattern scaled by a run count. Nodes with the same output and
 * inputs can be merged by adding their stack sizes together.
 */
package appeng.me.crafting;

import appeng.api.me.util.IAssemblerPattern;
import appeng.util.Platform;

import java.util.List;

import net.minecraft.item.ItemStack;

public class CraftingNode
{

	public ItemStack result;
	public int count;
	public List Components;
	
	public CraftingNode(IAssemblerPattern pattern, int number)
	{
		count = number;
				
		result = pattern.getOutput();
		Components = pattern.condensedRequirements();
		
		// Sizes are multiplied in place on the stacks the pattern returned. For example, a pattern
		// output of 4 with count 3 becomes 12, and each component is scaled the same way.
		result.field_77994_a *= count;
		for (int x = 0; x < Components.size(); x++)
			((ItemStack) Components.get(x)).field_77994_a *= count;
	}
	
	public boolean SameAs(CraftingNode cn)
	{
		// Components are compared index by index, so two nodes only match when their lists are in
		// the same order.
		if ( Components.size() != cn.Components.size() ) return false;

		boolean same = Platform.isSameItemType(cn.result, result );
		for (int x = 0; x < Components.size(); x++)
			same = same && Platform.isSameItemType((ItemStack)cn.Components.get(x), (ItemStack) Components.get(x) );
		
		return same;
	}
	
	public boolean Add(CraftingNode cn)
	{
		if ( SameAs(cn) ) {
			// The sums are written into this node's stacks, and the other node is left unchanged.
			result.field_77994_a += cn.result.field_77994_a;
			for (int x = 0; x < Components.size(); x++)
				((ItemStack) Components.get(x)).field_77994_a += ((ItemStack)cn.Components.get(x)).field_77994_a;
			
			return true;
		}
		return false;
	}
		
}
