package com.soldalin.fireplace;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.aab;
import unnamed.aif;
import unnamed.akz;
import unnamed.aqp;
import unnamed.ly;
import unnamed.sq;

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
			// tileClass needs a public no-argument constructor. Any failure to build it turns into
			// an unchecked exception.
			return tileClass.newInstance();
		} catch (Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	@Override
	public int d()
	{
		// Off the client the render ids are never assigned and stay 0, because only the client
		// calls registerRenderers.
		return renderType;
	}

	/**
	 * A right-click on a grill opens its container on the server; the client only reports the click.
	 */
	@Override
	public boolean a(aab world, int x, int y, int z, sq player, int side, float hitX, float hitY, float hitZ)
	{
		// Only grill tiles react. Every other block of the family reports the click as not
		// handled.
		if (!(world.r(x, y, z) instanceof TileEntityGrill))
			return false;
		if (!world.I)
			player.openGui(FireplaceCore.instance, 0, world, x, y, z);
		return true;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void a(ly register)
	{
		cQ = register.a("fireplace:fireplace");
		// Static and shared: every block that registers its icons sets this again.
		FireplaceCoreClient.Tex_fireplacecoal = register.a("fireplace:fireplacecoal");
	}

	/**
	 * Spawns count smoke particles at x + offX, y + offY, z + offZ; large picks the big smoke.
	 */
	public static void produceSmoke(aab world, int x, int y, int z, double offX, double offY, double offZ, int count, boolean large)
	{
		// All particles start at the same point with no motion.
		for (int i = 0; i < count; i++)
			world.a(large ? "largesmoke" : "smoke", x + offX, y + offY, z + offZ, 0d, 0d, 0d);
	}
}
