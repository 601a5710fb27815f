/*
 * Overrides h with the same 11-call countdown as TileEntityFireplace but leaves out the chimney
 * smoke, so this entity still requests its material index yet never emits smoke.
 */
package com.soldalin.fireplace;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public class TileEntityFirering extends TileEntityFireplace
{
    @Override
    public void h()
    {
        if (nextUpdate <= 0)
        {
	        if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT)
				updateEntityClient();

	        if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER)
				updateEntityServer();
	
			nextUpdate = 10;
        }
        else
        	nextUpdate--;
    }
}
