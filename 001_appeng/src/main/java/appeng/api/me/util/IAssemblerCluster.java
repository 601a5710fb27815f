/*
 * A multiblock assembler group: indexed assemblers, CPU cycling and craft capacity.
 */
package appeng.api.me.util;

import net.minecraft.tileentity.TileEntity;

public interface IAssemblerCluster
{
	void cycleCpus();

	TileEntity getAssembler(int i);

	void addCraft();

	boolean canCraft();
}
