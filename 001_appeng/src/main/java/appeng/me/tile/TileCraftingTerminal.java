/*
 * Adds a nine-slot crafting matrix to the terminal tile, kept in an internal inventory owned by
 * this tile. The face icon is chosen by the inherited color index. When the block is broken, the
 * matrix is emptied into the drop list. On save, the matrix is written under the "cm" key next to
 * the parent's own data.
 */
package appeng.me.tile;

import appeng.common.AppEngInternalInventory;
import appeng.common.AppEngTextureRegistry;

import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

public class TileCraftingTerminal extends TileTerminal
{
	public AppEngInternalInventory craftMatrix = new AppEngInternalInventory( this, 9 );

	@Override
	protected Icon getTerminalFace()
	{
		return AppEngTextureRegistry.Blocks.MECraftingTerminals[color].get();
	}
	
	public TileCraftingTerminal()
	{
		orientation = ForgeDirection.NORTH;
	}

	@Override
	public boolean getDrops(World world, int x, int y, int z, List drops)
	{
		IInventory inv = craftMatrix;
		// Each occupied slot is added to the drop list and then cleared, so no stack stays in the
		// matrix after it has been dropped.
		for (int i = 0; i < inv.func_70302_i_(); i++)
		{
			ItemStack stack = inv.func_70301_a( i );
			if ( stack != null )
			{
				drops.add( stack );
				inv.func_70299_a( i, (ItemStack)null );
			}
		}
		return false;
	}

	@Override
	public void func_70310_b(NBTTagCompound nbt)
	{
		super.func_70310_b( nbt );

		NBTTagCompound matrixTag = new NBTTagCompound();
		craftMatrix.writeToNBT( matrixTag );
		nbt.func_74766_a( "cm", matrixTag ); //craftmatrix
	}
	
	@Override
	public void func_70307_a(NBTTagCompound nbt)
	{
		super.func_70307_a( nbt );

		// This reads back the compound written under "cm" by the save method above, so the two
		// keys must stay the same.
		craftMatrix.readFromNBT( nbt.func_74775_l( "cm" ) ); //craftmatrix
	}
}
