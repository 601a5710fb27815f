/*
 * Drives a press block whose metadata holds a piston stage: 0 up, 1 part way, 2 down. When world.I
 * is false, placement, a neighbour change and a(aab, ...) all call updatePressState. That method
 * advances the stage when the block is powered and resets it to 0 when not, and it may raise the
 * metadata of a BlockGrCFruitPressBinBase below. The bounds are rebuilt from the stage before the
 * collision box and the c_ box are computed, so both boxes follow the piston.
 */
package draravo.core.cellar.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import draravo.core.cellar.ClientProxyGrCCoreCellar;
import draravo.core.cellar.mod_DraraVoCoreCellar;

import java.util.Random;

import unnamed.aab;
import unnamed.aak;
import unnamed.aif;
import unnamed.apa;
import unnamed.aqx;
import unnamed.lx;
import unnamed.ly;
import unnamed.ng;
import unnamed.sq;
import unnamed.wm;

public class BlockGrCFruitPress extends apa {
	@SideOnly(Side.CLIENT)
	public static lx[] pressMachineTex;
	@SideOnly(Side.CLIENT)
	public static lx[] pressBitsTex;

	public BlockGrCFruitPress(int i) {
		super(i, aif.F);
		c(0.5F);
		a(j);
	}

	/**
	 * Returning false leaves activation unhandled, so the stage changes only through
	 * updatePressState.
	 */
	public boolean a(aab world, int x, int y, int z, sq player, int side, float hitX, float hitY, float hitZ) {
		return false;
	}

    public void a(aab world, int x, int y, int z, ng entity, wm stack) {
        if (!world.I) {
            updatePressState(world, x, y, z);
        }
    }

	public void a(aab world, int x, int y, int z, int blockID) {
        if (!world.I) {
            updatePressState(world, x, y, z);
        }
    }

	@Override
	public void a(aab world, int x, int y, int z) {
        // Unlike the other two triggers, this one also requires world.r(x, y, z) to be null.
        if (!world.I && world.r(x, y, z) == null) {
            updatePressState(world, x, y, z);
        }
    }

	private void updatePressState(aab world, int x, int y, int z) {
		int md = world.h(x, y, z);
		int blockID = world.a(x, y - 1, z);
		apa blockBelow = r[blockID];
		boolean isPowered = world.C(x, y, z);
		// A step only starts from stage 0, so a block that stays powered holds at 1 or 2. Power
		// must drop and reset it to 0 before the next press.
		if (isPowered && md == 0) {
			if (!(blockBelow instanceof BlockGrCFruitPressBinBase)) {
				world.b(x, y, z, 1, 2);
				// The pitch is 0.6 plus up to 0.25.
				world.a((double) x + 0.5D, (double) y + 0.5D, (double) z + 0.5D, "random.click", 0.5F, world.s.nextFloat() * 0.25F + 0.6F);
			} else {
				int mdBin = world.h(x, y - 1, z);
				// Both tests select bin metadata 2 to 7. For example, a bin at 5 puts the press at
				// 2 and may raise the bin to 6, while a bin at 0, 1 or 8 and above only clicks the
				// press to 1.
				if (!(mdBin < 2 || mdBin > 7)) {
					if (mdBin > 1 && mdBin < 8) {
						world.b(x, y, z, 2, 2);
						BlockGrCFruitPressBinBase bBin = (BlockGrCFruitPressBinBase) r[world.a(x, y - 1, z)];
						int pressIntensity = bBin.getPressRate();
						// The chance is one in getPressRate(): a rate of 4 advances the bin on
						// about a quarter of presses and a rate of 1 advances it every time. A
						// rate of 0 or below makes nextInt throw.
						if (world.s.nextInt(pressIntensity) == 0) {
							// The bin is raised from 7 at most, so this step never takes it past
							// 8.
							world.b(x, y - 1, z, mdBin + 1, 2);
						}
					}
				} else {
					world.b(x, y, z, 1, 2);
					world.a((double) x + 0.5D, (double) y + 0.5D, (double) z + 0.5D, "random.click", 0.5F, world.s.nextFloat() * 0.25F + 0.6F);
				}
			}
		} else if (!isPowered && md > 0) {
			// The reset to 0 makes no sound, unlike the clicks on the way down.
			world.b(x, y, z, 0, 2);
		}
	} // updatePressState();

	@SideOnly(Side.CLIENT)
    public int d(aab world, int x, int y, int z) {
		return mod_DraraVoCoreCellar.corePress.cz;
	}

	public int a(int i, Random random, int xx) {
		return mod_DraraVoCoreCellar.corePress.cz;
	}

	@SideOnly(Side.CLIENT)
	public void a(ly iconRegister) {
		// One texture per side index, 0 to 5. a(int, int) and b_(aak, int, int, int, int) index by
		// side directly, so a side outside that range throws.
		this.pressMachineTex = new lx[6];
		this.pressBitsTex = new lx[2];

		this.pressMachineTex[0] = iconRegister.a("piston_inner_top");
		this.pressMachineTex[1] = iconRegister.a("piston_bottom");
		this.pressMachineTex[2] = iconRegister.a("core:blockPressSide"); // Side.
		this.pressMachineTex[3] = iconRegister.a("core:blockPressSide"); // Side2
		this.pressMachineTex[4] = iconRegister.a("core:blockPressSide"); // Side3
		this.pressMachineTex[5] = iconRegister.a("core:blockPressSide"); // Side4

		this.pressBitsTex[0] = iconRegister.a("piston_top"); // Piston Bottom.
		this.pressBitsTex[1] = iconRegister.a("blockIron"); // Press surface.
	}

	@SideOnly(Side.CLIENT)
	public lx a(int i, int j) {
		// Only the side index i is used; j is ignored.
		return this.pressMachineTex[i];
	}

    @SideOnly(Side.CLIENT)
    public lx b_(aak blockAccess, int i, int j, int k, int l) {
            return this.pressMachineTex[l];
	}

	public int d() {
		return ClientProxyGrCCoreCellar.corePressRenderID;
	}

	public boolean c() {
		return false;
	}

	public boolean b() {
		return false;
	}
	
	public void g() {
		a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}
	
	// Sets the bounds from the piston position stored in the metadata.
	public void a(aak blockAccess, int x, int y, int z) {
		int md = blockAccess.h(x, y, z);
		// Any other metadata leaves the bounds at whatever was set last. For example, metadata 1
		// puts the lower face at 0.25, covering the upper three quarters.
		switch (md) {
			case 0:
				//Piston is Up.
				a(0.0F, 0.5F, 0.0F, 1.0F, 1.0F, 1.0F);
			break;
			case 1:
				//Piston is coming Down.
				a(0.0F, 0.25F, 0.0F, 1.0F, 1.0F, 1.0F);
			break;
			case 2:
				//Piston is Down.
				a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
			break;
		}
	}

	@Override
	public aqx b(aab par1World, int par2, int par3, int par4) {
		// The bounds must follow the metadata before the superclass builds the box, otherwise the
		// box from the last piston position is used.
		this.a((aak)par1World, par2, par3, par4);
		return super.b(par1World, par2, par3, par4);
	}

	@Override
    @SideOnly(Side.CLIENT)
	public aqx c_(aab world, int x, int y, int z) {
		// The box from c_ is rebuilt from the metadata in the same way.
		this.a((aak)world, x, y, z);
		return super.c_(world, x, y, z);
	}
}
