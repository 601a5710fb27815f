/*
 * Wall block of the assembler multiblock. It creates a TileAssemblerMB and, on a click without
 * sneaking, opens the multiblock GUI on the server, but only once the structure reports itself
 * complete.
 */
package appeng.me.block;

import appeng.api.me.tiles.IAssemblerMB;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileAssemblerMB;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockAssemblerFieldWall extends AppEngSubBlock implements IDismantleable
{
	public BlockAssemblerFieldWall(AppEngMultiBlock mb) {
		super(mb);
		unlocalizedName = "AssemblerContainmentWall";
	}
	
	@Override
	public boolean isOpaqueCube()
	{
		return true;
	}
	
	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side)
	{
		TileEntity tileEntity =  world.func_72796_p(x, y, z);
		
		if (tileEntity != null && player.func_70093_af() == false)
		{
			// A tile that is not an IAssemblerMB still takes the click by returning true, without
			// opening a GUI.
			if ( tileEntity instanceof IAssemblerMB )
			{
				IAssemblerMB mb = (IAssemblerMB)tileEntity;
				// An incomplete structure returns false, so the click is left unhandled on both
				// sides.
				if ( !mb.isComplete() )
					return false;
				
				// The client returns true without opening anything, and the server opens the GUI.
				if ( Platform.isServer() )
					Platform.openGui(player, AppEngGuiHandler.GUI_ASSEMBLERMB, world, x, y, z);
			}

			return true;
		}
		
		return false; 
	}
	
	@Override
	public  Icon getBlockTextureFromSide(int side)
	{
		return AppEngTextureRegistry.Blocks.BlockContainmentWall.get();
	}

	@Override
	public TileEntity createNewTileEntity(World world) {
		return new TileAssemblerMB();
	}
	
	@Override
	public boolean hasTileEntity(){
		return true;
	}

}
