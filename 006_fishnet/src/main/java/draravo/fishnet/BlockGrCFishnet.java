/*
 * Defines a block that adds one wk.aV item to the single slot of its TileEntityGrCFishnet. Its
 * method a(aab, int, int, int, Random) counts nearby cells holding the two ids isWater accepts,
 * and the more such cells there are, the better the odds of adding an item. The catch settings
 * come from mod_DraraVoFishnet.instance. Right-clicks open GUI 0 through the mod's handler, a
 * named item stack names the tile, and the other a method spawns the stored items as rh entities
 * in piles.
 */
package draravo.fishnet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import draravo.core.CreativeTabGrCCore;

import java.util.Random;

import unnamed.aab;
import unnamed.aif;
import unnamed.akz;
import unnamed.apa;
import unnamed.aqp;
import unnamed.bs;
import unnamed.lt;
import unnamed.ly;
import unnamed.ng;
import unnamed.rh;
import unnamed.sq;
import unnamed.tj;
import unnamed.wk;
import unnamed.wm;

public class BlockGrCFishnet extends akz{
	// Code To Make This BLock Catch Fish.
	private Random random = new Random();
	protected BlockGrCFishnet(int id) {
		super(id, aif.n);
		b(true);
		c(0.0F);
		a(m);
		a(CreativeTabGrCCore.tabGrCCrafts);
	}
	public int a(aab world){
		// Returns the configured fishnetCatchRate, which PreLoad clamps to at least 1.
		return mod_DraraVoFishnet.instance.fishnetCatchRate;
	}

	@Override
	public void a(aab world, int i, int j, int k, Random random) {
		int wCount = 0;
		int wChance = mod_DraraVoFishnet.instance.fishnetCatchChance;

		// Counting runs only when at least one of the six face neighbours passes isWater; isWater
		// is false whenever world.I is set, so then wCount stays 0 and nothing is added.
		if(isWater( world, i + 1, j, k) || isWater( world, i - 1, j, k) ||
		isWater( world, i, j + 1, k) || isWater( world, i, j - 1, k) ||
		isWater( world, i, j, k + 1) || isWater( world, i, j, k - 1)){
			for(int x = -1; x <= 1; x++){ //// Little Nested Loop Ofc.
				for(int y = -1; y <= 1; y++){
					for(int z = -1; z <= 1; z++){
						// Skips the centre cell, so at most 26 cells can count.
						if (x != 0 || y != 0 || z != 0){
							int id = world.a(i + x, j + y, k + z);
							if(id == apa.F.cz || id == apa.E.cz){
								wCount++; //// Get water count;
							}
						}
					}
				}
			}
	    }

		// Each matching cell improves the odds, floored at 1 so nextInt gets a positive bound:
		// with chance 30 and 8 matches wChance is 22, so 1 in 22; with chance 20 and 26 matches
		// the difference is negative, wChance becomes 1 and every call adds.
		if(mod_DraraVoFishnet.instance.fishnetCatchChance - wCount <= 0){
			wChance = 1; //// To prevent Divide By Zero
		}
		else{
			wChance = mod_DraraVoFishnet.instance.fishnetCatchChance - wCount; //// Set water count to factor
		}

		// With no matching cells wCount is 0 and nothing is ever added, whatever the chance.
		if(wCount != 0 && random.nextInt(wChance) == 0){
			aqp wEnt = world.r(i, j, k);
			if(wEnt == null){
				return;
			}

			TileEntityGrCFishnet wContents = (TileEntityGrCFishnet)wEnt;
			wm fish = new wm(wk.aV, 1);
			// The first slot that can take the item gets it and the method returns; a slot holding
			// another item or already at d() (64) is skipped, so with the one slot nothing is
			// added then.
			for(int loop = 0; loop < wContents.j_() ; loop++){

				wm stack = wContents.a(loop);
				if(stack != null){

					if(stack.a < wContents.d() && stack.b().cp == fish.b().cp){ // Make sure stack size doesn't exceed the max
						stack.a += 1;
					}
					else{ // Went too high, continue
						continue;
					}
				}
				else{
					// An empty slot gets a fresh stack of one.
					stack = new wm(wk.aV, 1); //// New
				}
				// Writing back through the tile's a(int, wm) stores the stack, clamps it to 64 and
				// calls k_().
				wContents.a(loop, stack);
				wContents.h();
				return;
			}
		}
	}

	private boolean isWater ( aab paramWorld, int i, int j, int k){
		if (paramWorld.I)
		{
			return false;
		}
		else if (paramWorld.a(i, j, k) != apa.F.cz && paramWorld.a(i, j, k) != apa.E.cz) {
			return false;
		}
		else {
			return true;
		}

	}




	/////// That's all the code for the Logic of this Block.
	/////// The Below Is Just Normal Stuff, like GUI and rendering.








    public boolean a(aab world, int i, int j, int k, sq player, int side, float hitX, float hitY, float hitZ)
    {
    	// When world.I is set it returns true without opening anything; otherwise GUI id 0 is
    	// opened, and the handler ignores that id and builds the screen from the tile at i, j, k.
    	if (world.I)
        {
            return true;
        }
    	TileEntityGrCFishnet net = (TileEntityGrCFishnet)world.r(i, j, k);
        if (net != null)
        {
            player.openGui(mod_DraraVoFishnet.instance, 0, world, i, j, k);
        }
        return true;
    }

	public void a( aab world, int i, int j, int k, ng entity, wm stack)
	{
		// When stack.t() holds, stack.s() becomes the tile's name, so c() turns true and both the
		// GUI title and the saved CustomName use it.
		if (stack.t()){ //// Name
			TileEntityGrCFishnet tileentityfishnet = (TileEntityGrCFishnet)world.r(i, j, k);
			tileentityfishnet.setInvName(stack.s());
		}
	}

	@Override
	public void a(aab world, int i, int j, int k, int blockId, int meta)
	{
		TileEntityGrCFishnet tileentityfishnet = (TileEntityGrCFishnet)world.r(i, j, k);
		if (tileentityfishnet != null)
		{
			for (int j1 = 0; j1 < tileentityfishnet.j_(); j1++)
			{
				wm itemstack = tileentityfishnet.a(j1);
				if (itemstack == null)
				{
					continue;
				}
				// All piles from one slot share a single random offset between 0.1 and 0.9 inside
				// the block.
				float offsetX = random.nextFloat() * 0.8F + 0.1F;
				float offsetY = random.nextFloat() * 0.8F + 0.1F;
				float offsetZ = random.nextFloat() * 0.8F + 0.1F;
				do
				{
					if (itemstack.a <= 0)
					{
						break;
					}
					// Piles are 10 to 30 items, capped by what is left, so a stack of 64 might
					// split as 25, 30, then 9; the slot's own stack is counted down in place until
					// the loop breaks at 0.
					int pileSize = random.nextInt(21) + 10;
					if (pileSize > itemstack.a)
					{
						pileSize = itemstack.a;
					}
					itemstack.a -= pileSize;
					rh entityitem = new rh(world, (float)i + offsetX, (float)j + offsetY, (float)k + offsetZ, new wm(itemstack.c, pileSize, itemstack.k()));
					if (itemstack.p())
					{
						entityitem.d().d((bs)itemstack.q().b());
					}
					float spread = 0.05F;
					// Each pile gets a small gaussian push with spread 0.05, plus 0.2 upward on y.
					entityitem.x = (float)random.nextGaussian() * spread;
					entityitem.y = (float)random.nextGaussian() * spread + 0.2F;
					entityitem.z = (float)random.nextGaussian() * spread;
					world.d(entityitem);
				} while (true);
			}

			// Runs only after every slot has been emptied, and before the superclass call.
			world.m(i, j, k, blockId);
		}
		super.a(world, i, j, k, blockId, meta);
	}

	@Override
  	public aqp b(aab world) {
		// Each placed block gets its own TileEntityGrCFishnet, which the other methods here cast
		// back from world.r.
		return new TileEntityGrCFishnet();
	}

	@Override
	public int a(int meta, Random par2Random, int fortune)
	{
		// Drops the fishnet block itself whatever the meta or fortune.
		return mod_DraraVoFishnet.fishnet.cz;
	}


	@Override
	@SideOnly(Side.CLIENT)
	public void a(ly par1IconRegister)
	{
		this.cQ = par1IconRegister.a("fishnet:blockFishnet");
	}

	@Override
	public int d()
	{
		return 6;
	}

	@Override
	public boolean c()
	{
		return false;
	}

	@Override
	public boolean b()
	{
		return false;
	}

	@Override
	public boolean q_()
	{
		return true;
	}

	@Override
	public int b_(aab par1World, int i, int j, int k, int side)
	{
		// Hands the tile, cast to lt (which TileEntityGrCFishnet implements), to tj.b.
		return tj.b((lt)par1World.r(i, j, k));
	};

}
