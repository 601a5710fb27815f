/*
 * Holds the shared state for the fireplace tile entities: a new instance starts with index 0 and
 * RequiresUpdate set, and its material methods are defaults that TileEntityFireplace overrides.
 */
package com.soldalin.fireplace;

import unnamed.apa;
import unnamed.aqp;

public class TileEntityFireplaceBase extends aqp
{
	public int MaterialIndex;
	public boolean RequiresUpdate;
	public int nextUpdate = 0;
	public boolean keepValid = false;
	public int invalidTimer = 100;

	public TileEntityFireplaceBase()
	{
		MaterialIndex = 0;
		RequiresUpdate = true;
	}

	public void SetMaterialIndex(int matid)
	{
		
	}
	
	public boolean GetIsLit()
	{
        apa Block = apa.r[k.a(l, m, n)];
		
		// Any other block, including a null entry in apa.r, counts as unlit.
		if (Block instanceof BlockFireplaceBase)
		{
			return !((BlockFireplaceBase)Block).isBase;
		}
		return false;
	}

	public int GetMaterialIndex()
	{
		return 0;
	}
}
