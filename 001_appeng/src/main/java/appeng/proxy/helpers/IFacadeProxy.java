package appeng.proxy.helpers;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

/** The facades on the sides of one tile. */
public interface IFacadeProxy
{
	boolean hasFacade(IFacadeTile tile, ForgeDirection side);

	void dropFacade(IFacadeTile tile, ForgeDirection side);

	/** Puts one of the held facade on the side; false when it cannot. */
	boolean addFacade(TileEntity te, int side, ItemStack is);

	void facadeRender(RenderBlocks renderer, Block block, IFacadeTile tile, int x, int y, int z, float f1, float f2);

	/** The facade items a broken tile drops. */
	List getDrops(IFacadeTile tile);

	/**
	 * What writeToNBT stores is what readFromNBT must read back.
	 */
	void writeToNBT(NBTTagCompound data);

	void readFromNBT(NBTTagCompound data);

	/**
	 * readFromStream must read exactly what this writes, in the same order, since both share one
	 * stream.
	 */
	void writeToStream(DataOutputStream out) throws IOException;

	/** True when the facades changed. */
	boolean readFromStream(DataInputStream in) throws IOException;
}
