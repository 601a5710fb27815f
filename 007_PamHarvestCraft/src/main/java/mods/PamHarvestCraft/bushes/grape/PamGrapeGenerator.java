package mods.PamHarvestCraft.bushes.grape;

import cpw.mods.fml.common.IWorldGenerator;
import java.util.Random;
import net.minecraft.block.Block;
import net.minecraft.world.World;
import net.minecraft.world.chunk.IChunkProvider;

/**
 * Wild grape bushes: wildbushrarity tries per new chunk, each at a random column, on top of it
 * when that is grass.
 */
public class PamGrapeGenerator implements IWorldGenerator
{
	@Override
	public void generate(Random random, int chunkX, int chunkZ, World world, IChunkProvider chunkGenerator, IChunkProvider chunkProvider)
	{
		// A wildbushrarity of 0 or less means no tries.
		for (int i = 0; i < PamHCGrape.wildbushrarity; i++)
		{
			// x and z stay inside the chunk: chunkX * 16 plus 0 to 15. Example: chunkX -1 gives
			// -16 to -1.
			int x = chunkX * 16 + random.nextInt(16);
			int z = chunkZ * 16 + random.nextInt(16);
			// Steps down from 128 while the block below is empty. The y > 1 bound keeps y - 1 at 0
			// or above.
			int y = 128;
			while (y > 1 && world.func_72799_c(x, y - 1, z)) y--;
			if (world.func_72798_a(x, y - 1, z) == Block.field_71980_u.field_71990_ca)
			{
				world.func_94575_c(x, y, z, PamHCGrape.pamgrapeWild.field_71990_ca);
			}
		}
	}
}
