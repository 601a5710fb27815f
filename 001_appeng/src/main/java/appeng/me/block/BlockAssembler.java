/*
 * Sub-block that creates a TileAssembler and opens the assembler GUI when a player who is not
 * sneaking clicks it. The bottom and top faces use the generic textures, and every other side uses
 * the assembler texture.
 */
package appeng.me.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.gui.AppEngGuiHandler;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileAssembler;
import appeng.util.Platform;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

public class BlockAssembler extends AppEngSubBlock implements IDismantleable
{

	public BlockAssembler(AppEngMultiBlock mb) {
		super(mb);
		unlocalizedName = "PatternProvider";
	}
	
	@Override
	public boolean isOpaqueCube()
	{
		return true;
	}
	
	@Override
	public  TileEntity createNewTileEntity(World world) {
		return new TileAssembler();
	}
	
	@Override
	public boolean hasTileEntity(){
		return true;
	}
		
	@Override
	public Icon getBlockTextureFromSide(int side) {
		if (side == 0 )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		if ( side == 1 )
			return AppEngTextureRegistry.Blocks.GenericTop.get();
		return AppEngTextureRegistry.Blocks.BlockAssembler.get();
	}
	
	@Override
	public boolean onBlockActivated(World world, int x, int y, int z, EntityPlayer player, int side)
	{
		TileEntity tileEntity =  world.func_72796_p(x, y, z);
		
		// Sneaking or a missing tile returns false, leaving the click unhandled. Unlike the
		// containment wall, openGui is not limited to the server side here.
		if (tileEntity != null && player.func_70093_af() == false)
		{
			Platform.openGui(player, AppEngGuiHandler.GUI_ASSEMBLER, world, x, y, z);
			return true;
		}
		
		return false; 
	}
}
