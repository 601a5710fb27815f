/*
 * The grindstone block, which moves stacks between the player and its TileGrinder. A click on a
 * grinder either empties the tile into the player's inventory slot at index field_70461_c, or
 * moves the held stack into slot 0. Either way it then calls func_70296_d so the new contents
 * reach clients. Side textures come from TileGrinder.texture.
 */
package appeng.tech1.block;

import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.tech1.tile.TileGrinder;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;

/** The grindstone: a click puts the held stack in (if it grinds) or, empty-handed, takes the contents out. */
public class BlockGrinder extends AppEngSubBlock
{
	public BlockGrinder(AppEngMultiBlock mb) {
		super( mb );
		unlocalizedName = "Grinder";
	}

	@Override
	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer player, int side)
	{
		TileEntity te = w.func_72796_p( x, y, z );
		// Only a grinder tile is handled. When field_72995_K is set, the click is reported as
		// handled without changing anything.
		if ( !(te instanceof TileGrinder) || w.field_72995_K )
			return te instanceof TileGrinder;
		TileGrinder g = (TileGrinder) te;
		ItemStack hand = player.func_71045_bC();
		int slot = player.field_71071_by.field_70461_c;
		if ( hand == null )
		{
			// Slot 1 (the output) is emptied before slot 0, and only one slot per click; the taken
			// stack goes into the hand slot, which is empty here.
			for (int s = 1; s >= 0; s--)
				if ( g.func_70301_a( s ) != null )
				{
					player.field_71071_by.func_70299_a( slot, g.func_70304_b( s ) );
					break;
				}
		}
		else if ( g.func_70301_a( 0 ) == null && g.func_94041_b( 0, hand ) )
		{
			// The whole held stack moves, so slot 0 must be empty and accept it through
			// func_94041_b, which takes only grindable items.
			g.func_70299_a( 0, hand );
			player.field_71071_by.func_70299_a( slot, null );
		}
		// Runs even when nothing moved, so clients are resent the state on every server-side
		// click.
		g.func_70296_d();
		return true;
	}

	@Override
	public boolean hasTileEntity()
	{
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World w)
	{
		return new TileGrinder();
	}

	@Override
	public Icon getBlockTextureFromSide(int side)
	{
		return TileGrinder.texture( side );
	}
}
