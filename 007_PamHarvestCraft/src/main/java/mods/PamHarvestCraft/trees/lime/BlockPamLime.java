/*
 * A lime fruit block that hangs below Block.field_71952_K and holds a stage of 0, 1 or 2 in the
 * value the code calls meta. Random ticks raise the stage one step at a time. fertilize jumps the
 * stage forward, capped at 2. Only stage 2 drops PamHCLime.limeItem. Placement and neighbour
 * updates share one support check, so a fruit that loses the block above is cleared.
 */
package mods.PamHarvestCraft.trees.lime;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

public class BlockPamLime extends Block
{    
	
	public Icon[] icons = null;
	
	private String fruit;
	/**
	 * This field is static, so all BlockPamLime instances share it. Each constructor call
	 * overwrites it, and the tick path and func_71898_d write this id back into the world.
	 */
	private static int blockid;
	
	public BlockPamLime(int id, String fruit)
	{
        super(id, Material.field_76265_p);
        
        this.func_71907_b(true);
        this.func_71849_a(CreativeTabs.field_78031_c);
        this.func_71884_a(Block.field_71965_g);
        
        this.fruit = fruit;
        blockid = id;
	}

    /**
     * No collision box, entities pass through the fruit.
     */
    @SuppressWarnings("javadoc")
	@Override
    public AxisAlignedBB func_71872_e( World par1World, int par2, int par3, int par4 )
    {
        return null;
    }
	
	@Override
	@SideOnly(Side.CLIENT)
    public void func_94332_a(IconRegister reg) {
        // The array length of 3 is the stage count that the icon lookup below relies on.
        icons = new Icon[3];
        
        for (int i = 0; i < icons.length; i++) {
        	icons[i] = reg.func_94245_a("PamHarvestCraft:"+fruit+"_"+i);
        }        
    }
	
	@Override
	@SideOnly(Side.CLIENT)
    public Icon func_71858_a(int side, int meta)
	{        
        // The modulo keeps larger values in range; for example, meta 4 gives 4 % 3 = 1, the middle
        // icon.
        return icons[meta % icons.length]; 
    }
	
	@Override
    public void func_71847_b(World world, int x, int y, int z, Random random)
    {
        super.func_71847_b(world, x, y, z, random);

        int meta = world.func_72805_g(x, y, z);
        // The stage rises by at most one step per call, with a 1 in 30 chance, so a fruit at stage
        // 0 needs two successful rolls to reach 2.
        if (meta < 2 && random.nextInt(30) == 0)
        {
        	meta++;
        	world.func_72832_d(x, y, z, blockid, meta, 2);
        }
    }

    @SuppressWarnings("javadoc")
	public void fertilize(World world, int x, int y, int z)
    {
        // The value drawn by MathHelper.func_76136_a with bounds 2 and 5 is added to the current
        // stage. The cap below turns any sum above 2, such as 1 + 3 = 4, into 2.
        int meta = world.func_72805_g(x, y, z) + MathHelper.func_76136_a(world.field_73012_v, 2, 5);
        if (meta > 2)
        {
            meta = 2;
        }
        world.func_72921_c(x, y, z, meta, 2);
    }
    
    @Override
    public int func_71885_a(int i, Random random, int j)
	{
		// Only the ripe stage 2 yields the fruit item; j is the fortune level.
		if (i == 2)
		{
			return PamHCLime.limeItem.field_77779_bT;
		}
		else return 0;
	}    
    
    @Override
    public boolean func_71930_b(World world, int x, int y, int z)
    {
    	int id = world.func_72798_a(x, y + 1, z);
    	// Must hang below leaves
    	return id == Block.field_71952_K.field_71990_ca;
    }
    
    @Override
    public void func_71863_a(World world, int x, int y, int z, int neighborId)
    {
    	breakIfUnsupported(world, x, y, z);
    }
    protected final void breakIfUnsupported(World world, int x, int y, int z)
    {
    	if (!func_71854_d(world, x, y, z))
        {
            world.func_94575_c(x, y, z, 0);
        }
    }
    
    @Override
    public boolean func_71854_d(World world, int x, int y, int z)
    {
    	return func_71930_b(world, x, y, z);
    }

	@Override
	public boolean func_71926_d() 
	{
		return false;
	}
	
	@Override
	public boolean func_71886_c() 
	{
		return false;
	}
	
	@Override 
	public int func_71857_b() 
	{
		return 1;
	}	
	
    @Override
	public float func_71934_m(World world, int x, int y, int z)
    {
    	int choice = world.func_72805_g(x, y, z);
    	if(choice == 2) return 0;
    	else return 5;
    }	
    
    @Override
    public void func_71898_d(World world, int x, int y, int z, int par5)
	{
		// Picking a ripe fruit leaves an unripe one behind
		if(par5 == 2)
		{
			world.func_72832_d(x, y, z, blockid, 0, 2);
		}
	}
	
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override 
    public void func_71879_a(int id, CreativeTabs tab, List list)
    {
		// There is one stack per stage, with damage 0 to 2, matching the icon array and the names
		// in ItemPamLime.
		list.add(new ItemStack(id, 1, 0));
		list.add(new ItemStack(id, 1, 1));
		list.add(new ItemStack(id, 1, 2));
    }
}
