package mods.PamHarvestCraft;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;
import java.util.ArrayList;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.block.BlockFlower;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.util.MathHelper;
import net.minecraft.world.World;

/**
 * A crop on farmland with growth stages 0 to 7 in its metadata; stage 7 is ripe. Broken, it drops
 * its seed, and when ripe also its crop.
 */
public class BlockPamCrop extends BlockFlower
{
	/**
	 * Growth stage at which the crop counts as ripe. The icons array has RIPE + 1 entries, one for
	 * each stage from 0 to 7.
	 */
	public static final int RIPE = 7;
	public Icon[] icons;
	private String crop;
	protected int seedItemID;
	protected int cropItemID;

	public BlockPamCrop(int id, String crop)
	{
		super(id);
		this.func_71907_b(true);
		this.func_71884_a(Block.field_71965_g);
		this.func_71864_b("PamHarvestCraft:" + crop + "crop");
		this.crop = crop;
	}

	public BlockPamCrop setSeedItem(int id)
	{
		this.seedItemID = id;
		return this;
	}

	public BlockPamCrop setCropItem(int id)
	{
		this.cropItemID = id;
		return this;
	}

	// Grows only on farmland
	@Override
	protected boolean func_72263_d_(int id)
	{
		return id == Block.field_72050_aA.field_71990_ca;
	}

	/**
	 * A random tick on farmland has a 1 in 5 chance to grow one stage, up to ripe.
	 */
	@Override
	public void func_71847_b(World world, int x, int y, int z, Random random)
	{
		int meta = world.func_72805_g(x, y, z);
		// The meta < RIPE check keeps metadata from passing 7. At 1 in 5 per qualifying tick,
		// going from stage 0 to ripe takes about 35 such ticks on average.
		if (meta < RIPE && func_71854_d(world, x, y, z) && random.nextInt(5) == 0)
		{
			world.func_72921_c(x, y, z, meta + 1, 2);
		}
	}

	/**
	 * Bone meal: 2 to 5 stages at once, capped at ripe.
	 */
	public void fertilize(World world, int x, int y, int z)
	{
		// Example: stage 4 plus a roll of 5 gives 9, which the line below caps at 7.
		int meta = world.func_72805_g(x, y, z) + MathHelper.func_76136_a(world.field_73012_v, 2, 5);
		world.func_72921_c(x, y, z, Math.min(meta, RIPE), 2);
	}

	@Override
	public ArrayList<ItemStack> getBlockDropped(World world, int x, int y, int z, int meta, int fortune)
	{
		ArrayList<ItemStack> drops = new ArrayList<ItemStack>();
		// Only a ripe crop adds the crop item. The seed is added every time, so a ripe break
		// yields two stacks.
		if (meta >= RIPE) drops.add(new ItemStack(cropItemID, 1, 0));
		drops.add(new ItemStack(seedItemID, 1, 0));
		return drops;
	}

	@Override
	public AxisAlignedBB func_71872_e(World world, int x, int y, int z)
	{
		return null;
	}

	@Override
	public boolean func_71886_c()
	{
		return false;
	}

	@Override
	public int func_71857_b()
	{
		return 6;
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister reg)
	{
		icons = new Icon[RIPE + 1];
		for (int i = 0; i < icons.length; i++)
		{
			icons[i] = reg.func_94245_a("PamHarvestCraft:" + crop + "crop_" + i);
		}
	}

	@Override
	@SideOnly(Side.CLIENT)
	public Icon func_71858_a(int side, int meta)
	{
		// Clamping meta to RIPE keeps a higher metadata from indexing past the 8 icons.
		return icons[Math.min(meta, RIPE)];
	}
}
