/*
 * Overrides h with a copy of TileEntityFireplace.h: the same countdown drives the client material
 * request, then the same chimney smoke check runs, so a change to one class's h does not reach the
 * other.
 */
package com.soldalin.fireplace;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public class TileEntityStove extends TileEntityFireplace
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

		if (FireplaceCore.SettingEnableChimney && GetIsLit() && k.a(l, m + 1, n) == FireplaceCore.BlockChimney.cz && FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT && k.s.nextInt(5) == 0)
		{
			//produce smoke
			
			int smokeheight = 1;
			// The loop stops at the first position above that is not a chimney, and the smoke is
			// placed there.
			while (k.a(l, m + smokeheight, n) == FireplaceCore.BlockChimney.cz)
				smokeheight++;
			
			BlockFireplaceBase.produceSmoke(k, l, m + smokeheight, n, 0.5d, 0d, 0.5d, 1, true);
		}
    }
}
