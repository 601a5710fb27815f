package mods.PamHarvestCraft.trees.vanillabean;

import cpw.mods.fml.common.IWorldGenerator;
import java.util.Random;
import mods.PamHarvestCraft.WorldGenPamFruitTree;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Vanillabean trees: treerarity tries per new chunk, each at a random column, on top of it (the tree
 * needs grass or dirt and room).
 */
public class PamVanillabeanGenerator implements IWorldGenerator
{
	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		// treerarity 0 places no trees; each try may still fail if the column has no ground or no
		// room.
		for (int i = 0; i < PamHCVanillabean.treerarity; i++)
		{
			// Columns stay inside the chunk: chunk 2 gives x 32 to 47, chunk -1 gives -16 to -1.
			int x = chunkX * 16 + random.nextInt(16);
			int z = chunkZ * 16 + random.nextInt(16);
			// Step down from 128 while func_72799_c holds one below; on a grass layer at 64 this
			// stops at 65, and y never drops under 1.
			int y = 128;
			while (y > 1 && world.func_72799_c(x, y - 1, z)) y--;
			new WorldGenPamFruitTree(PamHCVanillabean.pamVanillabean.field_71990_ca).func_76484_a(world, random, x, y, z);
		}
	}
}
