package appeng.common.base;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

/** The item form of an AppEngMultiBlock: its damage is the metadata of the sub block it places. */
public class AppEngMultiItemBlock extends ItemBlock
{
	public AppEngMultiItemBlock(int id) {
		super( id );
		func_77627_a( true );
	}

	/**
	 * The block with this item's id; the cast throws ClassCastException if that block is not an
	 * AppEngMultiBlock.
	 */
	AppEngMultiBlock getMultiBlock()
	{
		return (AppEngMultiBlock) Block.field_71973_m[field_77779_bT];
	}

	@Override
	public int func_77647_b(int damage)
	{
		return damage;
	}

	@Override
	public String func_77667_c(ItemStack stack)
	{
		// The key is "tile.appeng." plus the name of the sub block that has the stack's damage as
		// its metadata.
		return "tile.appeng." + getMultiBlock().getName( stack.func_77960_j() );
	}

	@Override
	public boolean func_77648_a(ItemStack stack, EntityPlayer player, World w, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
	{
		// the placement check asks for the box of the sub block being placed
		getMultiBlock().setPlacingItemStack( stack );
		return super.func_77648_a( stack, player, w, x, y, z, side, hitX, hitY, hitZ );
	}

	/** The new tile faces as the player placed it, and is owned by the player. */
	@Override
	public boolean placeBlockAt(ItemStack stack, EntityPlayer player, World w, int x, int y, int z, int side, float hitX, float hitY, float hitZ, int meta)
	{
		// If the block was not placed, no tile is touched and false goes back.
		if ( !super.placeBlockAt( stack, player, w, x, y, z, side, hitX, hitY, hitZ, meta ) )
			return false;
		TileEntity te = w.func_72796_p( x, y, z );
		// A tile that is not an AppEngTile gets no orientation and no owner.
		if ( te instanceof AppEngTile )
		{
			((AppEngTile) te).setOrientationBySide( player, side, hitX, hitY, hitZ );
			((AppEngTile) te).setOwner( player.field_71092_bJ );
		}
		return true;
	}
}
