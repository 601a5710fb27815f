/*
 * Fills IFacadeProxy with do-nothing behaviour. No side ever has a facade, adding one always
 * fails, and rendering and saving do nothing. Breaking drops an empty list, and reading a stream
 * reports no change.
 */
package appeng.proxy.helpers;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.ForgeDirection;

/** Holds no facades: used when BuildCraft is absent. */
public class FacadeProxyNull implements IFacadeProxy
{
	@Override
	public boolean hasFacade(IFacadeTile tile, ForgeDirection side)
	{
		return false;
	}

	@Override
	public void dropFacade(IFacadeTile tile, ForgeDirection side)
	{
	}

	@Override
	public boolean addFacade(TileEntity te, int side, ItemStack is)
	{
		return false;
	}

	@Override
	public void facadeRender(RenderBlocks renderer, Block block, IFacadeTile tile, int x, int y, int z, float f1, float f2)
	{
	}

	@Override
	public List getDrops(IFacadeTile tile)
	{
		// A new list on each call, so a caller that adds to it touches no other call's list.
		return new ArrayList();
	}

	@Override
	public void writeToNBT(NBTTagCompound data)
	{
	}

	@Override
	public void readFromNBT(NBTTagCompound data)
	{
	}

	@Override
	public void writeToStream(DataOutputStream out)
	{
	}

	@Override
	public boolean readFromStream(DataInputStream in)
	{
		// Reads no bytes, matching writeToStream, which writes none; false means the facades did
		// not change.
		return false;
	}
}
