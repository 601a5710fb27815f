package com.soldalin.fireplace;

import unnamed.aab;
import unnamed.aif;
import unnamed.akz;
import unnamed.aqp;

/**
 * One block of the fireplace family: holds a tile entity of the given class and draws with the
 * given render type. isBase marks the unlit variant.
 */
public class BlockFireplaceBase extends akz
{
	public boolean isBase;
	private final Class<? extends TileEntityFireplaceBase> tileClass;
	private final int renderType;

	public BlockFireplaceBase(int id, boolean isBase, Class<? extends TileEntityFireplaceBase> tileClass, int renderType)
	{
		super(id, aif.e);
		this.isBase = isBase;
		this.tileClass = tileClass;
		this.renderType = renderType;
	}

	@Override
	public aqp b(aab world)
	{
		try
		{
			return tileClass.newInstance();
		} catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	@Override
	public int d()
	{
		return renderType;
	}

	/**
	 * Spawns count smoke particles at x + offX, y + offY, z + offZ; large picks the big smoke.
	 */
	public static void produceSmoke(aab world, int x, int y, int z, double offX, double offY, double offZ, int count, boolean large)
	{
		for (int i = 0; i < count; i++)
			world.a(large ? "largesmoke" : "smoke", x + offX, y + offY, z + offZ, 0d, 0d, 0d);
	}
}
