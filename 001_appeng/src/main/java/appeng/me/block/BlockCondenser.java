/*
 * Condenser sub-block. A sneaking click with a storage component in hand upgrades the
 * TileCondenser, and a plain click opens its GUI on the server. Every side uses the condenser
 * icon.
 */
package appeng.me.block;

import appeng.api.me.items.IStorageComponent;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.common.base.AppEngTile;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileCondenser;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockCondenser extends AppEngSubBlock implements IDismantleable
{
	public BlockCondenser(AppEngMultiBlock mb) {
		super(mb);
		unlocalizedName = "Condenser";
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side)
	{
		TileEntity tileEntity =  world.func_72796_p(x, y, z);
		
		if ( player.func_71045_bC() != null )
		{
			ItemStack is = player.func_71045_bC();
			Item eq = is.func_77973_b();
			// The upgrade is tried only for an IStorageComponent item that passes its
			// isStorageComponent check and is held while sneaking. Any other click falls through
			// to the GUI path.
			if ( eq instanceof IStorageComponent )
			{
				if ( ((IStorageComponent)eq).isStorageComponent(is) && player.func_70093_af() )
				{
					// One item is taken from the held slot only when upgrade returns true, but the
					// click counts as handled either way. The cast assumes the tile is a
					// TileCondenser.
					if ( ((TileCondenser)tileEntity).upgrade( is ) )
						player.field_71071_by.func_70298_a(player.field_71071_by.field_70461_c, 1);
					
					return true;
				}
			}
		}
		
		if (tileEntity != null && player.func_70093_af() == false)
		{
			// The client returns true and leaves the GUI to the server.
			if ( Platform.isClient() )
				return true;	
			
			if (tileEntity != null && tileEntity instanceof AppEngTile)
				((AppEngTile) tileEntity).openGui(player);

			return true;
		}
		
		return false; 
	}
	
	@Override
	public boolean hasTileEntity(){
		return true;
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		return AppEngTextureRegistry.Blocks.BlockCondendser.get();
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileCondenser();
	}

	@Override
	public boolean isOpaqueCube()
	{
		return true;
	}
}
