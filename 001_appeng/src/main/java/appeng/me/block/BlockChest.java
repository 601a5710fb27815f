/*
 * Chest sub-block that creates a TileChest, turns it with a wrench and opens its GUI on a plain
 * click. The bottom, the top and side 2 each get their own icon, and the other sides share the
 * side icon.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.common.base.AppEngTile;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileChest;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockChest extends AppEngSubBlock implements IDismantleable
{

	public BlockChest(AppEngMultiBlock mb) {
		super(mb);
		unlocalizedName = "Chest";
	}
	
	@Override
	public boolean isOpaqueCube()
	{
		return false;
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		if (side == 0 )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();

		if ( side == 1 )
			return AppEngTextureRegistry.Blocks.BlockChestTopRed.get();
			
		if ( side == 2 )
			return AppEngTextureRegistry.Blocks.BlockChestFront.get();
			
		return AppEngTextureRegistry.Blocks.BlockChestSide.get();
	}
	
	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side)
	{
		TileEntity tileEntity =  world.func_72796_p(x, y, z);
		ItemStack eq = player.func_71045_bC();
		
		// The wrench check runs before the sneak test. A wrench click therefore rotates the chest
		// whether or not the player sneaks, and it never opens the GUI.
		if ( Platform.isWrench( player, eq, x, y, z ) )
		{
			// The cast assumes the tile at this position is a TileChest.
			TileChest c = (TileChest)tileEntity;
			c.orientation = Platform.cycleOrientations( c.orientation, false );
			c.markForUpdate();
			return true;
		}
		
		if (tileEntity != null && player.func_70093_af() == false)
		{
			// The client returns true without opening anything and leaves the GUI to the server.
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
	public  TileEntity createNewTileEntity(World world)
	{
		return new TileChest();
	}
}
