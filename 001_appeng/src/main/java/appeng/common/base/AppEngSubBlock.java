/*
 * Holds the default behaviour of one metadata value of an AppEngMultiBlock. The constructor
 * registers with the host and keeps the meta the host hands back, and every stack it builds is of
 * the host block with that meta. By default it drops one of itself, is an opaque full cube and has
 * no tile. Calls that concern a tile look up the tile at the position and act only when it is an
 * AppEngTile.
 */
package appeng.common.base;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** One metadata slot of an AppEngMultiBlock; the host forwards every per-position call here. */
public abstract class AppEngSubBlock
{
	protected final AppEngMultiBlock mb;
	private final int meta;
	protected String unlocalizedName;

	public AppEngSubBlock(AppEngMultiBlock mb) {
		this.mb = mb;
		// addSubBlock runs during this constructor, before a subclass's fields are set, so the
		// host must not rely on them here.
		meta = mb.addSubBlock( this );
	}

	public int getMetaData()
	{
		return meta;
	}

	public ItemStack getItemStack()
	{
		return getItemStack( 1 );
	}

	public ItemStack getItemStack(int count)
	{
		// Any count is accepted as given.
		return new ItemStack( mb, count, meta );
	}

	/** A scheduled tick runs the tile's update, which a non-ticking tile asks for this way. */
	public void updateTick(World w, int x, int y, int z, Random r)
	{
		TileEntity te = w.func_72796_p( x, y, z );
		// Other tiles, or no tile, are left alone.
		if ( te instanceof AppEngTile )
			te.func_70316_g();
	}

	public int idDropped(int meta, Random r, int fortune)
	{
		// Together with damageDropped returning the meta, the drop is this sub block's own item.
		return mb.field_71990_ca;
	}

	public int damageDropped(int meta)
	{
		return meta;
	}

	public int quantityDroppedWithBonus(int fortune, Random r)
	{
		// One item, whatever the fortune.
		return 1;
	}

	public int quantityDropped(int meta, int fortune, Random r)
	{
		return 1;
	}

	public void onEntityCollidedWithBlock(World w, int x, int y, int z, Entity e)
	{
	}

	public boolean isOpaqueCube()
	{
		return true;
	}

	public int getLightOpacity()
	{
		// 255 blocks all light, matching the opaque cube.
		return 255;
	}

	public boolean canSilkHarvest(World w, EntityPlayer player, int x, int y, int z, int meta)
	{
		return false;
	}

	public void onNeighborBlockChange(World w, int x, int y, int z, int blockId)
	{
		TileEntity te = w.func_72796_p( x, y, z );
		// The tile decides what a neighbour change means.
		if ( te instanceof AppEngTile )
			((AppEngTile) te).onNeighborBlockChange();
	}

	public void getDrops(World w, int x, int y, int z, int fortune, ArrayList drops)
	{
		// One plain stack of this sub block, whatever the fortune.
		drops.add( getItemStack() );
	}

	public Icon getBlockTextureFromSide(int side)
	{
		// null here; subclasses supply their icons.
		return null;
	}

	public AxisAlignedBB getCollisionBoundingBoxFromPool(World w, int x, int y, int z, ItemStack placing)
	{
		// A full unit cube from the block's corner, e.g. x=3 gives 3 to 4; the item being placed
		// is not used.
		return AxisAlignedBB.func_72332_a().func_72299_a( x, y, z, x + 1, y + 1, z + 1 );
	}

	public boolean canConnectRedstone(IBlockAccess w, int x, int y, int z, int side)
	{
		TileEntity te = w.func_72796_p( x, y, z );
		// false when there is no AppEngTile at the position.
		return te instanceof AppEngTile && ((AppEngTile) te).canConnectRedstone( side );
	}

	/** The block drops as an item with its contents, and is removed. */
	public void onBlockDismantle(World w, int x, int y, int z, EntityPlayer player, int side)
	{
		w.func_94578_a( x, y, z, true );
	}

	public boolean onBlockActivated(World w, int x, int y, int z, EntityPlayer player, int side)
	{
		// false tells the host the click was not handled.
		return false;
	}

	public void breakBlock(World w, int x, int y, int z)
	{
	}

	public TileEntity createNewTileEntity(World w)
	{
		// A subclass with a tile overrides this and hasTileEntity together.
		return null;
	}

	public boolean hasTileEntity()
	{
		return false;
	}
}
