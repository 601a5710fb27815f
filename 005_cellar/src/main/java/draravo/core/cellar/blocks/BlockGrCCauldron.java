/*
 * Defines a block that returns its icons by side from shared static arrays, picks and drops the
 * same id, and on the client spawns a smoke particle above itself when the block below passes a
 * check. Its collision is built from five boxes, a floor and four walls. Each box is set as the
 * block's bounds and handed to the superclass collision routine in turn, and then g() puts the
 * full-cube bounds back.
 */
package draravo.core.cellar.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import unnamed.aab;
import unnamed.aif;
import unnamed.apa;
import unnamed.aqx;
import unnamed.lx;
import unnamed.ly;
import unnamed.mp;
import unnamed.ve;
import unnamed.wk;

public class BlockGrCCauldron extends apa {
	@SideOnly(Side.CLIENT)
    public static lx[] coreCauldronTex;
	@SideOnly(Side.CLIENT)
    public static lx[] coreLiquidTex;

    public BlockGrCCauldron(int i) {
		super(i, aif.f);

		a((ve) null);
		c(2.0F);
		b(true);
	}

    // Emits smoke when the block below is a heat source.
    @SideOnly(Side.CLIENT)
    public void b(aab world, int x, int y, int z, Random random) {
        // Either test alone is enough: the id below equals av.cz, or g(...) for the position below
        // equals aif.i.
        boolean heat = world.a(x, y - 1, z) == av.cz || world.g(x, y - 1, z) == aif.i;
        if (heat) {
        	double posX = x + 0.5F;
        	// The particle starts 1.4 above the block's base, centred on x and z by the 0.5
        	// offsets, with zero velocity.
        	double smokeY = y + 1.4F;
        	double posY = y + 1.0F;
        	double posZ = z + 0.5F;
            world.a("smoke", posX, smokeY, posZ, 0.0D, 0.0D, 0.0D);
        }
    }
    
	@SideOnly(Side.CLIENT)
	public int d(aab world, int x, int y, int z) {
		return wk.bA.cp;
	}

	public int a(int i, Random random, int xx) {
		// The arguments are ignored, so every drop gives the same id that d(...) returns.
		return wk.bA.cp;
	}

	@SideOnly(Side.CLIENT)
	public void a(ly iconRegister) {
		// The arrays are static, so each call replaces the icons shared by every instance. Index
		// order matters: a(int, int) reads 1 as top, 2 as bottom and 3 as side.
		this.coreCauldronTex = new lx[4];
		this.coreLiquidTex = new lx[3];

		this.coreCauldronTex[0] = iconRegister.a("cauldron_inner");
		this.coreCauldronTex[1] = iconRegister.a("cauldron_top");
		this.coreCauldronTex[2] = iconRegister.a("cauldron_bottom");
		this.coreCauldronTex[3] = iconRegister.a("cauldron_side");
		
		//Vanilla
		this.coreLiquidTex[0] = iconRegister.a("water");
		
		//Custom
		this.coreLiquidTex[1] = iconRegister.a("core:blockLiquidBlob");
		this.coreLiquidTex[2] = iconRegister.a("core:blockLiquidSmooth");
	}

	@SideOnly(Side.CLIENT)
	public lx a(int i, int j) {
		// Side 1 gives index 1 and side 0 gives index 2. Every other value, in range or not, gives
		// index 3, and j is ignored.
		return i == 1 ? this.coreCauldronTex[1] : (i == 0 ? this.coreCauldronTex[2] : this.coreCauldronTex[3]);
	}

	public boolean c() {
		return false;
	}

	public boolean b() {
		return false;
	}

	@SideOnly(Side.CLIENT)
	public int n() {
		return 1;
	}

	@Override
	public void a(aab world, int x, int y, int z, aqx aAABB, List possibleCollisions, mp entityToCheck) {
        // Each a(...) overwrites the block's one set of bounds, so each box must be set right
        // before the superclass call that follows it. The floor is 0.3125 high.
        a(0.0F, 0.0F, 0.0F, 1.0F, 0.3125F, 1.0F); // Bottom Side
        super.a(world, x, y, z, aAABB, possibleCollisions, entityToCheck);
        // Walls are 0.125 thick and span the full height, so the corners are covered by two
        // overlapping boxes.
        float wallThickness = 0.125F;
		a(0.0F, 0.0F, 0.0F, wallThickness, 1.0F, 1.0F); // X1 Side
		super.a(world, x, y, z, aAABB, possibleCollisions, entityToCheck);
		a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, wallThickness); // Z1 Side
		super.a(world, x, y, z, aAABB, possibleCollisions, entityToCheck);
		a(1.0F - wallThickness, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F); // X2 Side
        super.a(world, x, y, z, aAABB, possibleCollisions, entityToCheck);
        a(0.0F, 0.0F, 1.0F-wallThickness, 1.0F, 1.0F, 1.0F); // Z2 Side
        super.a(world, x, y, z, aAABB, possibleCollisions, entityToCheck);
		// Without this the bounds would stay at the last box, the Z2 wall.
		g();
	}

	// Resets the bounds to the full block.
	public void g() {
		a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
	}
}
