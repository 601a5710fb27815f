package draravo.core.cellar.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import draravo.core.cellar.ClientProxyGrCCoreCellar;

import unnamed.aif;
import unnamed.apa;
import unnamed.lx;
import unnamed.ly;

/**
 * The empty fruit press bin. Metadata is the fill level: the press raises 2 to 7 up to 8, and the
 * fruit bins below it take their bushels, buckets and bottles.
 */
public class BlockGrCFruitPressBinBase extends apa {
	@SideOnly(Side.CLIENT)
	public static lx corePressBinLiquidTex;

	public BlockGrCFruitPressBinBase(int i) {
		super(i, aif.d);
		c(0.5F);
		a(g);
	}

	/**
	 * One press stroke in this many raises the bin by one step; must be at least 1.
	 */
	public int getPressRate() {
		// Returning 1 makes every stroke raise the level. A subclass override must keep the value
		// at 1 or more.
		return 1;
	}

	@SideOnly(Side.CLIENT)
	public void a(ly iconRegister) {
		super.a(iconRegister);
		// The brew barrel screen draws this icon from the terrain atlas.
		corePressBinLiquidTex = iconRegister.a("core:blockLiquidSmooth");
	}

	/**
	 * This is the same id that RenderGrCFruitPressBin returns from getRenderId, which ties the bin
	 * to that renderer.
	 */
	public int d() {
		return ClientProxyGrCCoreCellar.corePressBinRenderID;
	}

	public boolean c() {
		return false;
	}

	public boolean b() {
		return false;
	}
}
