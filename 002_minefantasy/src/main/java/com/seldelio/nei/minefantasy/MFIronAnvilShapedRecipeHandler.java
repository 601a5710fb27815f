/*
 * A shaped anvil handler with type 1, so it lists the Iron Anvil's recipes.
 */
package com.seldelio.nei.minefantasy;

public class MFIronAnvilShapedRecipeHandler
	extends MFAnvilShapedRecipeHandler
{
	public MFIronAnvilShapedRecipeHandler()
	{
		super();
		type = 1;
	}
}
