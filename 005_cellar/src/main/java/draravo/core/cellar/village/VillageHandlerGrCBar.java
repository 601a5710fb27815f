/*
 * Adds the bar to village generation through FML's VillagerRegistry creation-handler interface: it
 * supplies the piece weight, names ComponentVillageGrCBar as the component class, and forwards
 * building to that class's static buildComponent.
 */
package draravo.core.cellar.village;

import cpw.mods.fml.common.registry.VillagerRegistry;

import java.util.List;
import java.util.Random;

import unnamed.ahg;
import unnamed.ahm;
import unnamed.kx;

/**
 * 酒場を村の生成に加えるハンドラ
 */
public class VillageHandlerGrCBar implements VillagerRegistry.IVillageCreationHandler
{
    public ahg getVillagePieceWeight(Random random, int i)
    {
    	// The weight pairs the class with a fixed 18 and kx.a's result for bounds i and i + 2, so
    	// both bounds rise with i.
    	return new ahg(ComponentVillageGrCBar.class, 18, kx.a(random, 0 + i, 2 + i));
    }

    public Class getComponentClass()
    {
        return ComponentVillageGrCBar.class;
    }

	public Object buildComponent(
		ahg villagePiece,
		ahm startPiece,
		List pieces,
		Random random,
		int x,
		int y,
		int z,
		int orientation,
		int componentType
	)
	{
		// orientation is used for the box and by the constructor, and componentType goes to the
		// superclass.
		return ComponentVillageGrCBar.buildComponent(startPiece, pieces, random, x, y, z, orientation, componentType);
	}
}
