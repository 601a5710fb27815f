// Stand-in for Minecraft's IBlockAccess: only what the mods use.
package net.minecraft.world;

import net.minecraft.tileentity.TileEntity;

public interface IBlockAccess {
    /** getBlockId */
    int func_72798_a(int x, int y, int z);

    /** getBlockMetadata */
    int func_72805_g(int x, int y, int z);

    /** getBlockTileEntity */
    TileEntity func_72796_p(int x, int y, int z);
}
