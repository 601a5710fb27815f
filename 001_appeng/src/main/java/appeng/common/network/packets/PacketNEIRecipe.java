/*
 * Fills a crafting terminal's grid on the server from a recipe the client sends as an NBT tag,
 * with one stack under each of the keys "#0" to "#8". It rebuilds the 3×3 pattern and looks up a
 * matching recipe in the player's world. For each grid slot it returns any item already there to
 * network storage, then pulls a matching ingredient from storage if the slot is empty and power is
 * available. Nothing happens unless the open terminal belongs to a crafting terminal tile with a
 * grid and a cell array.
 */
package appeng.common.network.packets;

import appeng.api.me.util.IGridInterface;
import appeng.api.me.util.IMEInventory;
import appeng.common.network.AppEngPacket;
import appeng.gui.ContainerNull;
import appeng.me.MEInventoryUtil;
import appeng.me.container.ContainerTerminal;
import appeng.me.tile.TileCraftingTerminal;
import appeng.util.Platform;

import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.INetworkManager;
import net.minecraft.tileentity.TileEntity;

public class PacketNEIRecipe extends AppEngPacket
{

	final public NBTTagCompound recipe;

	@Override
	public void serverPacketData(INetworkManager manager, AppEngPacket packet, Player player)
	{
		EntityPlayerMP pmp = (EntityPlayerMP) player;
		Container con = pmp.field_71070_bA;
		if ( con != null && con instanceof ContainerTerminal )
		{
			TileEntity te = ((ContainerTerminal) con).myTE;
			if ( te instanceof TileCraftingTerminal )
			{
				IGridInterface grid = ((TileCraftingTerminal) te).getGrid();
				if ( grid != null )
				{
					IMEInventory inv = grid.getCellArray();
					MEInventoryUtil util = inv == null ? null : new MEInventoryUtil( inv );
					IInventory craftMatrix = ((TileCraftingTerminal) te).craftMatrix;

					if ( inv != null && util != null && this.recipe != null )
					{
						// This temporary 3×3 inventory is used only to match the sent pattern
						// against recipes; its contents never reach the player.
						InventoryCrafting ic = new InventoryCrafting( new ContainerNull(), 3, 3 );
						for (int x = 0; x < 9; x++)
							ic.func_70299_a( x, ItemStack.func_77949_a( this.recipe.func_74775_l( "#" + x ) ) );

						IRecipe r = Platform.findMatchingRecipe( ic, pmp.field_70170_p );
						// If no recipe matches, or the match produces nothing, the grid is left
						// unchanged.
						if ( r != null )
						{
							ItemStack is = r.func_77572_b( ic );
							if ( is != null )
							{
								// Walks the terminal's own grid size and reads pattern stacks from
								// ic at the same index, and ic holds 9 slots.
								for (int x = 0; x < craftMatrix.func_70302_i_(); x++)
								{
									ItemStack PatternItem = ic.func_70301_a( x );

									if ( craftMatrix.func_70301_a( x ) != null )
									{
										// Whatever addItems returns stays in the slot, and a
										// non-null result there skips the extraction step below
										// for this slot.
										craftMatrix.func_70299_a( x, Platform.addItems( inv, craftMatrix.func_70301_a( x ) ) );
									}

									if ( PatternItem != null && craftMatrix.func_70301_a( x ) == null )
									{
										// Each extraction first draws power through
										// usePowerForAddition(1, 1); a result of zero leaves the
										// slot empty.
										if ( grid.usePowerForAddition( 1, 1 ) > 0 )
											craftMatrix.func_70299_a( x, util.extractItemsByRecipe( pmp.field_70170_p, r, is, ic, PatternItem, x ) );
									}
								}

								// Tells the container the grid inventory changed after all slots
								// have been refilled.
								con.func_75130_a( craftMatrix );
							}
						}
					}
				}
			}
		}
	}

	public PacketNEIRecipe(DataInputStream stream) throws IOException
	{
		this.recipe = CompressedStreamTools.func_74796_a( stream );
	}

	public PacketNEIRecipe(NBTTagCompound recipe) throws IOException
	{
		this.recipe = recipe;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream( bytes );

		data.writeInt( getPacketID() );
		CompressedStreamTools.func_74799_a( this.recipe, data );

		isChunkDataPacket = false;
		configureWrite( bytes.toByteArray() );
	}

}
