/*
 * Brew barrel block that keeps its liquid in a TileEntityGrCBrewBarrel and changes it through
 * right-clicks. The held item either raises the tile's modifier, pulls out a booze or bucket stack
 * built from GrCCellarManager data for the stored type, or opens GUI 0 of mod_DraraVoCoreCellar.
 * The meta chosen at placement by determineOrientation is read back by the texture, solidity,
 * bounds and collision methods, so they all share its 0 to 5 values. Textures sit in a static
 * array, and the render ID comes from ClientProxyGrCCoreCellar.
 */
package draravo.core.cellar.blocks;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import draravo.core.cellar.ClientProxyGrCCoreCellar;
import draravo.core.cellar.GrCCellarManager;
import draravo.core.cellar.containers.TileEntityGrCBrewBarrel;
import draravo.core.cellar.items.ItemGrCBucketOfBooze;
import draravo.core.cellar.mod_DraraVoCoreCellar;

import java.util.List;
import java.util.Random;

import net.minecraftforge.common.ForgeDirection;

import unnamed.aab;
import unnamed.aak;
import unnamed.aif;
import unnamed.amh;
import unnamed.apa;
import unnamed.aqp;
import unnamed.aqx;
import unnamed.jc;
import unnamed.kx;
import unnamed.lx;
import unnamed.ly;
import unnamed.mp;
import unnamed.ng;
import unnamed.rh;
import unnamed.sq;
import unnamed.wk;
import unnamed.wm;

public class BlockGrCBrewBarrel extends apa implements amh
{	
	@SideOnly(Side.CLIENT)
	public static lx[] brewBarrelTex;
	private int brewTime;
	
	public BlockGrCBrewBarrel(int blockId)
	{
		super(blockId, aif.d);
		this.cF = true;
		this.c(2.0F);
		this.a(g);
	}
	
	@Override
	public boolean b(aab world, int x, int y, int z, int blockId, int eventId)
	{
		// Calls the superclass first, then forwards blockId and eventId to the tile entity at the
		// position and returns its answer, or false when there is none.
		super.b(world, x, y, z, blockId, eventId);
		aqp tileentity = world.r(x, y, z);
		return tileentity != null ? tileentity.b(blockId, eventId) : false;
	}
	
	public boolean a(aab world, int x, int y, int z, sq player, int side, float hitX, float hitY, float hitZ)
	{
		// When world.I is set the method returns true at once and changes nothing, so every barrel
		// change below happens only with world.I false.
		if(world.I)
		{
			return true;
		}else
		{
			TileEntityGrCBrewBarrel te = (TileEntityGrCBrewBarrel)world.r(x, y, z);
			world.h(x, y, z);
			
			// A null itemstack opens the GUI when a barrel tile exists; otherwise itemstack.c is
			// compared with the cp of fixed items in the order below, and the first branch whose
			// test passes wins, with unmatched items opening the GUI.
			wm itemstack = player.bK.h();
			
			if(itemstack == null)
			{
				if(te != null)
				{
					player.openGui(mod_DraraVoCoreCellar.instance, 0, world, x, y, z);
				}
				
				return true;
			}else
			{
				wk item = wk.f[itemstack.c];
				
				// The three modifier branches form a sequence: wk.bs moves modifier 0 to 1 only
				// while getHasBrewed() is 0, and wk.aU or wk.aD move modifier 1 to 2 or 3 only
				// while getHasBrewed() is 1. In any other state the item is kept and the GUI opens
				// instead.
				if(itemstack.c == wk.bs.cp && te.getAmount() > 0 && !"None".equals(te.getBoozeType()))
				{
					if(te.getHasBrewed() == 0 && te.getModifier() == 0)
					{
						te.setModifier(1);
						
						// The item count drops only when player.ce.d is false; at zero or below,
						// the stack at player.bK.c is replaced with null through player.bK.a.
						if(!player.ce.d)
	                    {
	                        --itemstack.a;

	                        if(itemstack.a <= 0)
	                        {
	                            player.bK.a(player.bK.c, (wm)null);
	                        }
	                    }
					}else
					{				
						player.openGui(mod_DraraVoCoreCellar.instance, 0, world, x, y, z);
					}
					
					return true;
				}else if(itemstack.c == wk.aU.cp && te.getAmount() > 0 && !"None".equals(te.getBoozeType()))
				{
					if(te.getHasBrewed() == 1 && te.getModifier() == 1)
					{
						te.setModifier(2);
						
						if(!player.ce.d)
	                    {
	                        --itemstack.a;

	                        if(itemstack.a <= 0)
	                        {
	                            player.bK.a(player.bK.c, (wm)null);
	                        }
	                    }
					}else
					{				
						player.openGui(mod_DraraVoCoreCellar.instance, 0, world, x, y, z);
					}
					
					return true;
				}else if(itemstack.c == wk.aD.cp && te.getAmount() > 0 && !"None".equals(te.getBoozeType()))
				{
					if(te.getHasBrewed() == 1 && te.getModifier() == 1)
					{
						te.setModifier(3);
						
						if(!player.ce.d)
	                    {
	                        --itemstack.a;

	                        if(itemstack.a <= 0)
	                        {
	                            player.bK.a(player.bK.c, (wm)null);
	                        }
	                    }
					}else
					{				
						player.openGui(mod_DraraVoCoreCellar.instance, 0, world, x, y, z);
					}
					
					return true;
				}else if(itemstack.c == wk.ax.cp && te.getAmount() == 3 && !"None".equals(te.getBoozeType()))
				{
					wm bucketStack = null;
					
					if(te.getHasBrewed() == 2)
					{
						bucketStack = GrCCellarManager.brewing().getBucket(te.getBoozeType(), te.getModifier());
					}else if(te.getHasBrewed() == 1)
					{
						bucketStack = GrCCellarManager.brewing().getBucket(te.getBoozeType(), 1);
					}else
					{
						bucketStack = GrCCellarManager.brewing().getBucket(te.getBoozeType(), 0);
					}
					
					// If the stack cannot be added to the inventory, it drops 1.5 blocks above the
					// barrel's base.
					if(!player.bK.a(bucketStack))
					{
						world.d(new rh(world, (double)x + 0.5D, (double)y + 1.5D, (double)z + 0.5D, bucketStack));
					}else if(player instanceof jc)
					{
						((jc)player).a(player.bL);
					}
					
					// Unlike the modifier branches, both extraction branches use up one held item
					// every time they run.
					if(!player.ce.d)
                    {
						--itemstack.a;

                        if(itemstack.a <= 0)
                        {
                            player.bK.a(player.bK.c, (wm)null);
                        }
                    }
					
					// Resetting both amount and type makes the "None" guard block any further
					// extraction until the barrel is filled again.
					te.setAmount(0);
					te.setBoozeType("None");
					
					world.j(x, y, z);
					
					return true;
				}else if(itemstack.c == wk.bu.cp && te.getAmount() > 0 && !"None".equals(te.getBoozeType()))
				{
					wm boozeStack = null;
					
					if(te.getHasBrewed() == 2)
					{
						boozeStack = new wm(GrCCellarManager.brewing().getBooze(te.getBoozeType()), 1, te.getModifier());
					}else if(te.getHasBrewed() == 1)
					{
						boozeStack = new wm(GrCCellarManager.brewing().getBooze(te.getBoozeType()), 1, 1);
					}else
					{
						boozeStack = new wm(GrCCellarManager.brewing().getBooze(te.getBoozeType()), 1, 0);
					}
					
					if(!player.bK.a(boozeStack))
					{
						world.d(new rh(world, (double)x + 0.5D, (double)y + 1.5D, (double)z + 0.5D, boozeStack));
					}else if(player instanceof jc)
					{
						((jc)player).a(player.bL);
					}
					
					if(!player.ce.d)
                    {
						--itemstack.a;

                        if(itemstack.a <= 0)
                        {
                            player.bK.a(player.bK.c, (wm)null);
                        }
                    }
					
					if(te.getAmount() < 2)
					{
						te.setAmount(0);
						te.setBoozeType("None");
						
						world.j(x, y, z);
					}else
					{
						te.setAmount(te.getAmount() - 1);
					}
					
					return true;
				}else if(item instanceof ItemGrCBucketOfBooze)
				{
					if(te.getAmount() == 0)
					{
						return false;
					}else
					{
						player.openGui(mod_DraraVoCoreCellar.instance, 0, world, x, y, z);
						
						return true;
					}
				}else
				{
					player.openGui(mod_DraraVoCoreCellar.instance, 0, world, x, y, z);
					
					return true;
				}
			}
		}
	}
	
	@Override
	public void a(aab world, int x, int y, int z)
	{
		// Clears the booze type before the superclass call; when no tile entity is present, that
		// step is skipped.
		TileEntityGrCBrewBarrel te = (TileEntityGrCBrewBarrel)world.r(x, y, z);
		
		if(te != null)
		{
			te.setBoozeType("None");
		}

		super.a(world, x, y, z);
	}
		
	public void a(aab world, int x, int y, int z, ng entity, wm stack)
	{
		// The meta stored here comes from where the placing entity stands and faces; setInvName
		// then receives stack.s() only when stack.t() holds.
		int meta = this.determineOrientation(world, x, y, z, entity);
		
		world.b(x, y, z, meta, 0x02);
		
		if(stack.t())
		{
			((TileEntityGrCBrewBarrel)world.r(x, y, z)).setInvName(stack.s());
		}
	}
	
	@Override
	public void a(aab world, int x, int y, int z, int blockId, int meta)
	{
		super.a(world, x, y, z, blockId, meta);
		world.s(x, y, z);
	}
	
	/**
	 * Returns a new tile entity on every call, so no state is shared between barrels.
	 */
	public aqp b(aab world)
	{
		return new TileEntityGrCBrewBarrel();
	}
	
	public boolean isBlockSolidOnSide(aab world, int x, int y, int z, ForgeDirection side)
	{
		// Meta 0 or 1 reports solid on all four horizontal sides, 2 or 3 only on north and south,
		// 4 or 5 only on east and west; up, down and every side for any other meta report false.
		int meta = world.h(x, y, z);
		
		if((meta == 0 || meta == 1) && (side == ForgeDirection.NORTH || side == ForgeDirection.SOUTH || side == ForgeDirection.EAST || side == ForgeDirection.WEST))
		{
			return true;
		}else if((meta == 2 || meta == 3) && (side == ForgeDirection.NORTH || side == ForgeDirection.SOUTH))
		{
			return true;
		}else if((meta == 4 || meta == 5) && (side == ForgeDirection.EAST || side == ForgeDirection.WEST))
		{
			return true;
		}else
		{
			return false;
		}
	}
	
	/**
	 * Returns 1 or 0 only when both horizontal offsets pass the < 2.0 check and eyeY lies more
	 * than 2 above y, or below y; otherwise the quarter-turn index from entity.A maps 0, 1, 2, 3
	 * to 2, 5, 3, 4.
	 */
	public static int determineOrientation(aab world, int x, int y, int z, ng entity)
    {
        if (kx.e((float)entity.u - (float)x) < 2.0F && kx.e((float)entity.w - (float)z) < 2.0F)
        {
            // Example: entity.v 64 and entity.N 0 give eyeY 65.82, which is 2.82 above a block at
            // y 63, so the result is 1.
            double eyeY = entity.v + 1.82D - (double)entity.N;

            if (eyeY - (double)y > 2.0D)
            {
                return 1;
            }

            if ((double)y - eyeY > 0.0D)
            {
                return 0;
            }
        }

        // The & 3 folds any int, negatives included, into 0..3, so only the four mapped results
        // can come out.
        int quarterTurn = kx.c((double)(entity.A * 4.0F / 360.0F) + 0.5D) & 3;
        return quarterTurn == 0 ? 2 : (quarterTurn == 1 ? 5 : (quarterTurn == 2 ? 3 : (quarterTurn == 3 ? 4 : 0)));
    }
	
	@SideOnly(Side.CLIENT)
	public int d(aab world, int x, int y, int z)
	{
		// This and the next method both return cz of the barrel held in
		// mod_DraraVoCoreCellar.coreBrewBarrel, so they rely on load having created it.
		return mod_DraraVoCoreCellar.coreBrewBarrel.cz;
	}
	
	public int a(int meta, Random random, int fortune)
	{
		return mod_DraraVoCoreCellar.coreBrewBarrel.cz;
	}
	
	public int a(Random random)
	{
		return 1;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void a(ly reg)
	{
		// Builds a new array on each call; a(int, int) reads entries 0 and 1, so it relies on this
		// having run first.
		brewBarrelTex = new lx[3];
		brewBarrelTex[0] = reg.a("core:blockBrewBarrelSides");
		brewBarrelTex[1] = reg.a("core:blockBrewBarrelLid");
		brewBarrelTex[2] = reg.a("wood");
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public lx a(int side, int meta)
	{
		// For meta 0 to 5, the side pair {0,1}, {2,3} or {4,5} that contains the meta gets
		// brewBarrelTex[1] and the other four sides get brewBarrelTex[0]. Example: meta 4 gives
		// index 1 on sides 4 and 5. Meta 0 and 1 give the same result, and any other meta gives
		// index 0 everywhere.
		if(meta == 0)
		{
			return side == 0 ? brewBarrelTex[1] : (side == 1 ? brewBarrelTex[1] : brewBarrelTex[0]);	
		}else if(meta == 1)
		{
			return side == 1 ? brewBarrelTex[1] : (side == 0 ? brewBarrelTex[1] : brewBarrelTex[0]);	
		}else if(meta == 2)
		{
			return side == 2 ? brewBarrelTex[1] : (side == 3 ? brewBarrelTex[1] : brewBarrelTex[0]);	
		}else if(meta == 3)
		{
			return side == 3 ? brewBarrelTex[1] : (side == 2 ? brewBarrelTex[1] : brewBarrelTex[0]);	
		}else if(meta == 4)
		{
			return side == 4 ? brewBarrelTex[1] : (side == 5 ? brewBarrelTex[1] : brewBarrelTex[0]);	
		}else if(meta == 5)
		{
			return side == 5 ? brewBarrelTex[1] : (side == 4 ? brewBarrelTex[1] : brewBarrelTex[0]);	
		}else
		{
			return brewBarrelTex[0];
		}
	}
	
	@Override
	public int d()
	{
		// Reads the static at call time, so it returns whatever initRenders stored, or 0 before
		// that.
		return ClientProxyGrCCoreCellar.coreBrewBarrelRenderID;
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
	public void a(aak world, int x, int y, int z)
	{
		// Each case keeps every value inset by 0.125 except one end, which reaches 0.0 or 1.0.
		// Example: meta 2 passes 0.125 and 1.0 as its third and sixth values, while meta 3 passes
		// 0.0 and 0.875. A meta outside 0..5 makes no call.
		int meta = world.h(x, y, z);
		
		switch(meta)
		{
		case 0:
			this.a(0.125F, 0.125F, 0.125F, 0.875F, 1.0F, 0.875F);
			break;
		case 1:
			this.a(0.125F, 0.0F, 0.125F, 0.875F, 0.875F, 0.875F);
			break;
		case 2:
			this.a(0.125F, 0.125F, 0.125F, 0.875F, 0.875F, 1.0F);
			break;
		case 3:
			this.a(0.125F, 0.125F, 0.0F, 0.875F, 0.875F, 0.875F);
			break;
		case 4:
			this.a(0.125F, 0.125F, 0.125F, 1.0F, 0.875F, 0.875F);
			break;
		case 5:
			this.a(0.0F, 0.125F, 0.125F, 0.875F, 0.875F, 0.875F);
			break;				
		}
	}
	
	@Override
	public void a(aab world, int x, int y, int z, aqx axis, List list, mp entity)
	{
		// For each orientation pair it passes five boxes in turn, each followed by super.a with
		// the same arguments: a core inset by 0.125, then four more pieces. min and max set the
		// extent along the meta's axis: meta 0, 2 or 4 run from 0.125 to 1.0, and meta 1, 3 or 5
		// from 0.0 to 0.875. Any other meta adds nothing.
		int meta = world.h(x, y, z);
		
		if(meta == 0 || meta == 1)
		{
			float min = 0.0F;
			float  max = 1.0F;
			
			switch(meta)
			{
			case 0:
				min = 0.125F;
				break;
			case 1:
				max = 0.875F;
				break;
			}
			
			this.a(0.125F, min, 0.125F, 0.875F, max, 0.875F);
			super.a(world, x, y, z, axis, list, entity);
			this.a(0.0F, min, 0.3125F, 0.125F, max, 0.6875F);
			super.a(world, x, y, z, axis, list, entity);
			this.a(0.875F, min, 0.3125F, 1.0F, max, 0.6875F);
			super.a(world, x, y, z, axis, list, entity);
			this.a(0.3125F, min, 0.0F, 0.6875F, max, 0.125F);
			super.a(world, x, y, z, axis, list, entity);
			this.a(0.3125F, min, 0.875F, 0.6875F, max, 1.0F);
			super.a(world, x, y, z, axis, list, entity);

		}
		
		if(meta == 2 || meta == 3)
		{
			float min = 0.0F;
			float  max = 1.0F;
			
			switch(meta)
			{
			case 2:
				min = 0.125F;
				break;
			case 3:
				max = 0.875F;
				break;
			}
			
			this.a(0.125F, 0.125F, min, 0.875F, 0.875F, max);
			super.a(world, x, y, z, axis, list, entity);
			this.a(0.0F, 0.3125F, min, 0.125F, 0.6875F, max);
			super.a(world, x, y, z, axis, list, entity);
			this.a(0.875F, 0.3125F, min, 1.0F, 0.6875F, max);
			super.a(world, x, y, z, axis, list, entity);
			this.a(0.3125F, 0.0F, min, 0.6875F, 0.125F, max);
			super.a(world, x, y, z, axis, list, entity);
			this.a(0.3125F, 0.875F, min, 0.6875F, 1.0F, max);
			super.a(world, x, y, z, axis, list, entity);

		}
		
		if(meta == 4 || meta == 5)
		{
			float min = 0.0F;
			float  max = 1.0F;
			
			switch(meta)
			{
			case 4:
				min = 0.125F;
				break;
			case 5:
				max = 0.875F;
				break;
			}
			
			this.a(min, 0.125F, 0.125F, max, 0.875F, 0.875F);
			super.a(world, x, y, z, axis, list, entity);
			this.a(min, 0.3125F, 0.0F, max, 0.6875F, 1.0F);
			super.a(world, x, y, z, axis, list, entity);
			this.a(min, 0.3125F, 0.875F, max, 0.6875F, 1.0F);
			super.a(world, x, y, z, axis, list, entity);
			this.a(min, 0.0F, 0.3125F, max, 0.125F, 0.6875F);
			super.a(world, x, y, z, axis, list, entity);
			this.a(min, 0.875F, 0.3125F, max, 1.0F, 0.6875F);
			super.a(world, x, y, z, axis, list, entity);

		}
	}
	
	@Override
    @SideOnly(Side.CLIENT)
    public aqx c_(aab world, int x, int y, int z)
    {
        // cast selects the bounds-by-state overload instead of the block-added one
        this.a((aak)world, x, y, z);
        return super.c_(world, x, y, z);
    }
}
