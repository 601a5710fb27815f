/*
 * Firepit tile entity that reuses TileEntityFireplace and overrides h(). It runs
 * updateEntityClient or updateEntityServer, depending on the effective side, once every eleven
 * calls, counting nextUpdate down from 10 between runs.
 */
package com.soldalin.fireplace;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.relauncher.Side;

public class TileEntityFirepit extends TileEntityFireplace {

	@Override
	public void h() {
    	
		if (nextUpdate <= 0) {
			
    		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
    			updateEntityClient();
    		}
    		if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
    			updateEntityServer();
    		}
			
    		nextUpdate = 10;
    		
    	}
    	else {nextUpdate--;}   	
    	
    }
		
}
