/*
 * Anvil shaped recipe handler that differs from its parent only by setting type to 2.
 */
package com.seldelio.nei.minefantasy;

public class MFSteelAnvilShapedRecipeHandler extends MFAnvilShapedRecipeHandler
{
	public MFSteelAnvilShapedRecipeHandler()
	{
		super();
		type = 2;
	}
}
