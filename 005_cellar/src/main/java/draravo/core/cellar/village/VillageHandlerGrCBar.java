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
    	// Weight 18. The last argument comes from kx.a over i to 2+i, so it grows with i.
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
		int p1,
		int p2,
		int p3,
		int p4,
		int p5
	)
	{
		// p4 becomes the orientation for the box and the constructor, and p5 goes to the
		// superclass.
		return ComponentVillageGrCBar.buildComponent(startPiece, pieces, random, p1, p2, p3, p4, p5);
	}
}
