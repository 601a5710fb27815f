/*
 * Implements one block id that hosts up to 16 sub blocks, each picked by the metadata stored at a
 * position. Each world callback reads the metadata, checks it with notValidBlock, then forwards to
 * the matching AppEngSubBlock. Many callbacks ask the AppEngTile found by getTile first and fall
 * back to the sub block or the superclass. Sub blocks must be added through addSubBlock before the
 * block is used, because slot order defines metadata. State shared across calls includes the
 * placingIS thread-local, the public dontrender flags, and the texture and brightness overrides
 * held on the AppEng renderer.
 */
package appeng.common.base;

import appeng.api.Blocks;
import appeng.api.me.tiles.IGridTileEntity;
import appeng.common.AppEng;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngTextureRegistry;
import appeng.interfaces.ICustomCollision;
import appeng.interfaces.IDismantleable;
import appeng.me.block.BlockCable;
import appeng.me.block.BlockColorlessCable;
import appeng.me.block.BlockInputCableBasic;
import appeng.me.block.BlockInputCableFuzzy;
import appeng.me.block.BlockInputCablePrecision;
import appeng.me.block.BlockLevelEmitter;
import appeng.me.block.BlockOutputCableBasic;
import appeng.me.block.BlockOutputCableFuzzy;
import appeng.me.block.BlockOutputCablePrecision;
import appeng.me.block.BlockStorageBus;
import appeng.me.block.BlockStorageBusFuzzy;
import appeng.proxy.helpers.IFacadeTile;
import appeng.render.AppEngBlockRenderer;
import appeng.tech1.block.BlockPhantom;
import appeng.util.Platform;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.Icon;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

import powercrystals.minefactoryreloaded.api.rednet.IConnectableRedNet;
import powercrystals.minefactoryreloaded.api.rednet.RedNetConnectionType;

/**
 * Also implements the RedNet connection interface by handing every query to the position's tile,
 * with neutral defaults when there is none.
 */
public class AppEngMultiBlock extends BlockContainer implements IAEItemOrBlock, IConnectableRedNet
{

	/**
	 * The name is built from the id, so id 900 registers as "AppEngMultiBlock900".
	 */
	public AppEngMultiBlock(int id) {
		super(id, Material.field_76243_f);
		func_71849_a(AppEngConfiguration.creativeTab);
		this.subBlockCount = 0;
		this.blockName = "AppEngMultiBlock" + id;
		// addSubBlock writes into this array unchecked, so callers may add at most 16 sub blocks.
		SubBlocks = new AppEngSubBlock[16]; // support up to 16 Sub Blocks
		this.func_71848_c( 1.9F );
		this.func_71894_b( 5.0F );
	}

	/**
	 * Indexed by metadata; slot n holds the sub block returned as n by addSubBlock.
	 */
	private AppEngSubBlock SubBlocks[]; // registers all the subBlocks
	/**
	 * Slots below this count are filled; notValidBlock treats everything from this value up as
	 * empty.
	 */
	private int subBlockCount; // counter to indicate how many sub blocks
	private String blockName;

	/**
	 * Forwards the tick to the sub block for this position's metadata; unknown metadata does
	 * nothing.
	 */
	public void func_71847_b(World w,int x,int y,int z,Random r)
	{
		int meta = w.func_72805_g(x, y, z);
		if ( notValidBlock(meta) )
			return;

		SubBlocks[meta].updateTick(w, x, y, z, r);
	}

	@Override
	public int func_71885_a(int blockMetadata,Random random,int fortune)
	{
		// Unknown metadata falls back to 1 here and in the two drop methods below.
		if ( notValidBlock(blockMetadata) )
			return 1;
		return SubBlocks[blockMetadata].idDropped( blockMetadata, random, fortune );
	}

	@Override
	public int func_71899_b(int blockMetadata)
	{
		if ( notValidBlock(blockMetadata) )
			return 1;
		return SubBlocks[blockMetadata].damageDropped( blockMetadata );
	}

	public int func_71910_a(int blockMetadata,Random random)
	{
		if ( notValidBlock(blockMetadata) )
			return 1;
		return SubBlocks[blockMetadata].quantityDroppedWithBonus( blockMetadata, random );
	}

	public int quantityDropped(int meta,int fortune,Random random)
	{
		if ( notValidBlock(meta) )
			return 1;
		return SubBlocks[meta].quantityDropped( meta, fortune, random );
	}

	/**
	 * Loads the whole shared block texture set once, since every sub block draws its icons from
	 * the same registry.
	 */
	@SideOnly(Side.CLIENT)
	public void func_94332_a(IconRegister reg)
	{
		AppEngTextureRegistry.loadTextures( reg, AppEngTextureRegistry.Blocks );
	}

	public void func_71869_a(World w,int x,int y,int z, Entity e)
	{
		int metadata = w.func_72805_g(x, y, z);
		if ( !notValidBlock(metadata) )
			SubBlocks[metadata].onEntityCollidedWithBlock(w, x, y, z, e);
	}

	/**
	 * A facade on the asked side makes any valid sub block solid there; otherwise the cable, bus,
	 * emitter and phantom types listed below are not solid.
	 */
	public boolean isBlockSolidOnSide(World w,int x,int y,int z,ForgeDirection side)
	{
		int metadata = w.func_72805_g(x, y, z);
		if ( !notValidBlock(metadata) )
		{
			TileEntity te = w.func_72796_p(x, y, z);
			if ( te instanceof IFacadeTile && ((IFacadeTile) te).getFacadeProxy().hasFacade( (IFacadeTile) te, side ) )
				return true;

			if ( SubBlocks[metadata] instanceof BlockLevelEmitter )
				return false;

			if ( SubBlocks[metadata] instanceof BlockCable )
				return false;
			if ( SubBlocks[metadata] instanceof BlockColorlessCable )
				return false;
			if ( SubBlocks[metadata] instanceof BlockOutputCablePrecision )
				return false;
			if ( SubBlocks[metadata] instanceof BlockInputCablePrecision )
				return false;
			if ( SubBlocks[metadata] instanceof BlockOutputCableBasic )
				return false;
			if ( SubBlocks[metadata] instanceof BlockInputCableBasic )
				return false;
			if ( SubBlocks[metadata] instanceof BlockOutputCableFuzzy )
				return false;
			if ( SubBlocks[metadata] instanceof BlockInputCableFuzzy )
				return false;
			if ( SubBlocks[metadata] instanceof BlockStorageBus )
				return false;
			if ( SubBlocks[metadata] instanceof BlockStorageBusFuzzy )
				return false;
			if ( SubBlocks[metadata] instanceof BlockPhantom )
				return false;
		}
		// Every other sub block, and any invalid metadata, counts as solid.
		return true;
	}

	public boolean canPlaceTorchOnTop(World w,int x,int y,int z)
	{
		return false;
	}

	/**
	 * Per-metadata helper used by func_71877_c on neighbouring multi blocks; unknown metadata
	 * counts as not opaque.
	 */
	boolean isOpaqueCube(int i)
	{
		if ( notValidBlock(i) )
			return false;

		return SubBlocks[i].isOpaqueCube();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public boolean func_71877_c(IBlockAccess world,int x,int y,int z,int side)
	{
		// dontrender is indexed by side; a null array suppresses nothing.
		if ( dontrender != null && dontrender[side] )
			return false;

		// When the block at the given coordinates is also a multi block, the face is drawn only if
		// that block's sub block is not opaque.
		Block block = Block.field_71973_m[world.func_72798_a(x, y, z)];
		if ( block instanceof AppEngMultiBlock )
			return !((AppEngMultiBlock) block).isOpaqueCube( world.func_72805_g(x, y, z) );
		else
			return super.func_71877_c(world, x, y, z, side);
	}

	public int getLightOpacity(World w,int i,int j,int k)
	{
		// Tile value wins, then the sub block; invalid metadata without a tile gives 255.
		AppEngTile te = getTile( w, i, j, k );
		if ( te != null )
			return te.getLightOpacity();

		int metadata = w.func_72805_g(i, j, k);
		if ( !notValidBlock(metadata) )
			return SubBlocks[metadata].getLightOpacity();
		return 255;
	}

	@Override
	public int getLightValue(IBlockAccess w,int i,int j,int k)
	{
		// A renderer override of zero or more replaces every tile's light value; a negative
		// override turns it off.
		if ( AppEng.getInstance().AppEngRenderer.overrideBrightness >= 0 )
			return AppEng.getInstance().AppEngRenderer.overrideBrightness;

		AppEngTile te = getTile( w, i, j, k );
		if ( te != null )
			return te.getLightValue();
		return super.getLightValue(w, i, j, k);
	}

	/**
	 * Hands out metadata in call order: the first call returns 0, the second 1, and so on.
	 */
	int addSubBlock(AppEngSubBlock subBlock)
	{
		int metadata = subBlockCount;
		SubBlocks[metadata] = subBlock;

		subBlockCount = subBlockCount + 1;
		return metadata;
	}

	public void registerBlock()
	{
		// Registers with AppEngMultiItemBlock as the item class so each metadata value becomes its
		// own item.
		GameRegistry.registerBlock( this, AppEngMultiItemBlock.class, this.blockName );
	}

	@Override
	public int func_71857_b()
	{
		return AppEng.getInstance().AppEngRenderer.getRenderId();
	}

	public boolean canSilkHarvest(World w,EntityPlayer player,int X,int Y,int Z,int metadata)
	{
		if ( notValidBlock(metadata) )
			return false;
		return SubBlocks[metadata].canSilkHarvest(w, player, X, Y, Z, metadata);
	}

	public boolean func_71886_c()
	{
		return false;
	}

	public boolean func_71926_d()
	{
		return false;
	}

	public boolean isBlockNormalCube(World w,int x,int y,int z)
	{
		// Without a tile, even invalid metadata reports a normal cube.
		AppEngTile te = getTile( w, x, y, z );
		if ( te != null )
			return te.isBlockNormalCube();
		return true;
	}

	/**
	 * Only slots 0..subBlockCount-1 are filled; anything else, including negative or unregistered
	 * metadata, has no sub block and must not be dereferenced.
	 */
	public boolean notValidBlock(int metadata)
	{
		return metadata < 0 || metadata >= subBlockCount;
	}

	@Override
	public void func_71863_a(World w,int x,int y,int z,int blockId)
	{
		super.func_71863_a(w, x, y, z, blockId);

		int metadata = w.func_72805_g(x, y, z);
		if ( !notValidBlock(metadata) )
			SubBlocks[metadata].onNeighborBlockChange(w, x, y, z, blockId);
	}

	@Override
	public ArrayList getBlockDropped(World world,int x,int y,int z,int metadata,int fortune)
	{
		// Invalid metadata yields an empty list instead of calling a sub block.
		if ( notValidBlock(metadata) )
			return new ArrayList();

		ArrayList drops = new ArrayList();
		SubBlocks[metadata].getDrops(world, x, y, z, fortune, drops);
		return drops;
	}

	public ItemStack getPickBlock(MovingObjectPosition target,World w,int x,int y,int z)
	{
		// The pick result keeps the metadata so it names the right sub block; phantom blocks
		// return null so no item is picked.
		ItemStack result = new ItemStack( this, 1, w.func_72805_g(x, y, z) );
		if ( Platform.isSameItemType( Blocks.blkPhantom, result ) )
			return null;
		return result;
	}

	@Override
	public void func_71861_g(World w,int x,int y,int z)
	{
		int metadata = w.func_72805_g(x, y, z);
		// Only sub blocks that report a tile entity reach the superclass call.
		if ( hasTileEntity(metadata) )
			super.func_71861_g(w, x, y, z);
	}

	public void func_71860_a(World w,int x,int y,int z,EntityLiving entity,ItemStack is)
	{
		w.func_72805_g(x, y, z);
		// Lets the tile record who placed it; sub blocks without a tile ignore placement.
		AppEngTile te = getTile( w, x, y, z );
		if ( te != null )
			te.placedBy( entity );
	}

	public Icon func_71895_b(IBlockAccess w,int X,int Y,int Z,int side)
	{
		// Order of precedence: renderer override texture, then tile, then sub block; invalid
		// metadata gives null.
		if ( AppEng.getInstance().AppEngRenderer.overrideTexture != null )
			return AppEng.getInstance().AppEngRenderer.overrideTexture;

		int metadata = w.func_72805_g(X, Y, Z);
		if ( notValidBlock(metadata) )
			return null;

		AppEngTile te = getTile( w, X, Y, Z );
		if ( te != null )
			return te.getBlockTextureFromSide( side );

		return SubBlocks[metadata].getBlockTextureFromSide( side );
	}

	@Override
	public Icon func_71858_a(int side,int metadata)
	{
		// Item and metadata lookups skip the tile and ask the sub block directly.
		if ( AppEng.getInstance().AppEngRenderer.overrideTexture != null )
			return AppEng.getInstance().AppEngRenderer.overrideTexture;

		if ( notValidBlock(metadata) )
			return null;

		return SubBlocks[metadata].getBlockTextureFromSide( side );
	}

	/**
	 * One pending stack per thread, so placement on one thread never sees another thread's stack.
	 */
	static private final ThreadLocal placingIS = new ThreadLocal();

	public void setPlacingItemStack(ItemStack placing)
	{
		placingIS.set( placing );
	}

	/**
	 * Consumes the stack set by setPlacingItemStack once: the stack's damage value selects the sub
	 * block, then the slot is cleared so later calls use the superclass box.
	 */
	@Override
	public AxisAlignedBB func_71872_e(World w,int x,int y,int z)
	{
		ItemStack stack = (ItemStack) placingIS.get();
		if ( stack == null )
			return super.func_71872_e(w, x, y, z);

		AxisAlignedBB out = SubBlocks[stack.func_77960_j()].getCollisionBoundingBoxFromPool(w, x, y, z, stack);
		placingIS.set( null );
		return out;
	}

	public boolean canConnectRedstone(IBlockAccess w,int x,int y,int z,int side)
	{
		int metadata = w.func_72805_g(x, y, z);
		if ( notValidBlock(metadata) )
			return false;

		// Side numbers are remapped before reaching the sub block: 2 to NORTH, 3 to EAST, 0 to
		// SOUTH, 1 to WEST, anything else to UNKNOWN; for example side 3 passes EAST.ordinal().
		int FDside = ForgeDirection.UNKNOWN.ordinal();
		if ( side == 2 )
			FDside = ForgeDirection.NORTH.ordinal();
		if ( side == 3 )
			FDside = ForgeDirection.EAST.ordinal();
		if ( side == 0 )
			FDside = ForgeDirection.SOUTH.ordinal();
		if ( side == 1 )
			FDside = ForgeDirection.WEST.ordinal();

		return SubBlocks[metadata].canConnectRedstone(w, x, y, z, FDside);
	}

	@Override
	public boolean removeBlockByPlayer(World w,EntityPlayer player,int x,int y,int z)
	{
		// On the client the tile is marked invalid and its six neighbours are told before the
		// superclass removes the block.
		if ( Platform.isClient() )
		{
			AppEngTile te = getTile( w, x, y, z );
			if ( te != null )
			{
				te.markInvalid();
				te.clientNotifyBlockOfNeighborChange( x - 1, y, z );
				te.clientNotifyBlockOfNeighborChange( x + 1, y, z );
				te.clientNotifyBlockOfNeighborChange( x, y - 1, z );
				te.clientNotifyBlockOfNeighborChange( x, y + 1, z );
				te.clientNotifyBlockOfNeighborChange( x, y, z - 1 );
				te.clientNotifyBlockOfNeighborChange( x, y, z + 1 );
			}
		}

		return super.removeBlockByPlayer(w, player, x, y, z);
	}

	public boolean func_71903_a(World w,int x,int y,int z,EntityPlayer player,int side,float hitX,float hitY,float hitZ)
	{
		int metadata = w.func_72805_g(x, y, z);
		if ( notValidBlock(metadata) )
			return false;

		TileEntity te = w.func_72796_p(x, y, z);
		// Facade handling only applies when the BCProxy exists and the player holds an item.
		if ( AppEng.getInstance().BCProxy != null && player.func_71045_bC() != null )
		{
			ItemStack hand = player.func_71045_bC();

			if ( AppEng.getInstance().BCProxy.isFacade( hand ) && te instanceof IFacadeTile )
			{
				// Sneaking removes the facade on the clicked side; otherwise one facade is added
				// on that side.
				if ( player.func_70093_af() )
				{
					((IFacadeTile) te).getFacadeProxy().dropFacade( (IFacadeTile) te, ForgeDirection.getOrientation( side ) );
				}
				else
				{
					if ( ((IFacadeTile) te).getFacadeProxy().addFacade( te, side, hand ) )
						if ( !player.field_71075_bZ.field_75098_d )
						{
							hand.field_77994_a--;
							if ( hand.field_77994_a == 0 )
								player.field_71071_by.func_70299_a( player.field_71071_by.field_70461_c, null );
						}
				}
				// Holding a facade against a facade tile always ends the click here, even when
				// adding fails.
				return true;
			}
		}

		ItemStack held = player.func_71045_bC();
		// A sneaking wrench use on a dismantleable sub block dismantles it on the server only and
		// returns false on both sides.
		if ( player.func_70093_af() && Platform.isWrench( player, held, x, y, z ) )
		{
			// wrench logic.
			if ( SubBlocks[metadata] instanceof IDismantleable )
			{
				if ( Platform.isServer() )
					SubBlocks[metadata].onBlockDismantle( w, x, y, z, player, side );
				return false;
			}
		}

		return SubBlocks[metadata].onBlockActivated(w, x, y, z, player, side);
	}

	public boolean canBeReplacedByLeaves(World w,int x,int y,int z)
	{
		return false;
	}

	/**
	 * Order matters: the tile breaks and reports drops first, inventory contents are collected
	 * next, then the sub block and superclass run, and grid tiles are detached last.
	 */
	@Override
	public void func_71852_a(World w,int x,int y,int z,int blockId,int meta)
	{
		int metadata = w.func_72805_g(x, y, z);

		if ( notValidBlock(metadata) )
			return;

		AppEngTile te = getTile( w, x, y, z );
		if ( te != null )
		{
			te.breakBlock( w, x, y, z );

			ArrayList drops = new ArrayList();
			// A true result from getDrops means the tile handled its own contents, so the
			// inventory loop below is skipped.
			boolean ignoreStandard = te.getDrops( w, x, y, z, drops );

			if ( te instanceof IInventory && !ignoreStandard )
			{
				IInventory inv = (IInventory) te;
				for (int l = 0; l < inv.func_70302_i_(); ++l)
				{
					ItemStack stack = inv.func_70301_a(l);

					if ( stack != null )
					{
						drops.add( stack );
						// Emptying each slot after copying it keeps the same stacks from being
						// dropped a second time.
						inv.func_70299_a( l, (ItemStack) null );
					}
				}
			}

			Platform.spawnDrops( w, x, y, z, drops );
		}

		SubBlocks[metadata].breakBlock(w, x, y, z);

		super.func_71852_a(w, x, y, z, blockId, meta);

		// Grid tiles get their tile entity slot explicitly set to null after the superclass has
		// run.
		if ( te instanceof IGridTileEntity )
			w.func_72837_a( x, y, z, null );
	}

	/**
	 * Always null; real tiles come from createTileEntity, which needs the metadata.
	 */
	public TileEntity func_72274_a(World world)
	{
		return null;
	}

	public TileEntity createNewTileEntity(World w,int metadata)
	{
		return createTileEntity( w, metadata );
	}

	/**
	 * Invalid metadata yields no tile.
	 */
	public TileEntity createTileEntity(World w,int metadata)
	{
		if ( notValidBlock(metadata) )
			return null;
		return SubBlocks[metadata].createNewTileEntity(w);
	}

	@Override
	public boolean hasTileEntity(int metadata)
	{
		if ( notValidBlock(metadata) )
			return false;
		return SubBlocks[metadata].hasTileEntity();
	}

	/**
	 * Returns a tile only when the sub block has one, y lies in 0 to 255, and the stored tile is
	 * an AppEngTile.
	 */
	AppEngTile getTile(IBlockAccess w,int x,int y,int z)
	{
		int meta = w.func_72805_g(x, y, z);
		if ( hasTileEntity( meta ) )
		{
			if ( y >= 0 && y < 256 )
			{
				TileEntity te = w.func_72796_p(x, y, z);
				if ( te instanceof AppEngTile )
					return (AppEngTile) te;
			}
		}
		return null;
	}

	@Override
	public boolean func_71883_b(World w,int x,int y,int z,int eventID,int eventParam)
	{
		// The superclass always runs; the tile's answer decides the result, and without a tile the
		// result is false.
		super.func_71883_b(w, x, y, z, eventID, eventParam);
		AppEngTile te = getTile( w, x, y, z );
		if ( te != null )
			return te.func_70315_b( eventID, eventParam );

		return false;
	}

	/**
	 * Lists one stack per registered sub block except phantom blocks, using the slot index as
	 * damage.
	 */
	@SideOnly(Side.CLIENT)
	public void func_71879_a(int itemId,CreativeTabs tab,List subItems)
	{
		for (int i = 0; i < subBlockCount; i++)
			if ( !(SubBlocks[i] instanceof BlockPhantom) )
			{
				subItems.add( new ItemStack( this, 1, i ) );
			}
	}

	/**
	 * Calls the superclass collision directly, skipping this class's override so func_71871_a can
	 * use it without recursing.
	 */
	public void configureCollidingBlockToList(World w,int X,int Y,int Z,AxisAlignedBB axisAlignedBB,List list,Entity entity)
	{
		super.func_71871_a(w, X, Y, Z, axisAlignedBB, list, entity);
	}

	/**
	 * Custom-collision tiles have their world-space selection box turned back into block-local
	 * bounds for the trace, then bounds are reset to the full cube so other calls see normal
	 * bounds.
	 */
	@Override
	public MovingObjectPosition func_71878_a(World world,int x,int y,int z,Vec3 start,Vec3 end)
	{
		TileEntity te = getTile( world, x, y, z );
		if ( te instanceof ICustomCollision )
		{
			AxisAlignedBB bb = func_71911_a_( world, x, y, z );

			// Subtracting the block position makes the box local; for example minX 10.25 at x 10
			// becomes 0.25.
			func_71905_a( (float) bb.field_72340_a - (float) x, (float) bb.field_72338_b - (float) y, (float) bb.field_72339_c - (float) z, (float) bb.field_72336_d - (float) x, (float) bb.field_72337_e - (float) y, (float) bb.field_72334_f
					- (float) z );

			MovingObjectPosition r = super.func_71878_a( world, x, y, z, start, end );

			func_71905_a( 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F );

			return r;
		}
		else
		{
			// Bounds are reset before tracing too, in case an earlier call left them narrowed.
			func_71905_a( 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F );
			return super.func_71878_a( world, x, y, z, start, end );
		}
	}

	@Override
	public AxisAlignedBB func_71911_a_(World w,int x,int y,int z)
	{
		// The tile's box is rewritten with each bound shifted by the block position, so local minX
		// 0.25 at x 10 becomes 10.25.
		AppEngTile te = getTile( w, x, y, z );
		AxisAlignedBB b = null;
		if ( te instanceof ICustomCollision )
		{
			b = ((ICustomCollision) te).getSelectedBoundingBoxFromPool( w, x, y, z );
			b.func_72324_b( b.field_72340_a + x, b.field_72338_b + y, b.field_72339_c + z, b.field_72336_d + x, b.field_72337_e + y, b.field_72334_f + z );
		}
		else
			b = super.func_71911_a_( w, x, y, z );
		return b;
	}

	/**
	 * Custom-collision tiles add their own boxes; other tiles reset the bounds on their block to
	 * the full cube and take the plain superclass path.
	 */
	@Override
	public void func_71871_a(World w,int x,int y,int z,AxisAlignedBB axisAlignedBB,List list,Entity entity)
	{
		AppEngTile te = getTile( w, x, y, z );
		if ( te != null )
		{
			if ( te instanceof ICustomCollision )
				((ICustomCollision) te).addCollidingBlockToList( w, x, y, z, axisAlignedBB, list, entity );
			else
			{
				te.func_70311_o().func_71905_a( 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F );
				configureCollidingBlockToList( w, x, y, z, axisAlignedBB, list, entity );
			}
		}
		else
			super.func_71871_a(w, x, y, z, axisAlignedBB, list, entity);
	}

	/**
	 * Weak power comes from the tile; positions without one give 0.
	 */
	public int func_71865_a(IBlockAccess w,int x,int y,int z,int s)
	{
		AppEngTile te = getTile( w, x, y, z );
		if ( te != null )
			return te.isProvidingWeakPower( s );
		else
			return 0;
	}

	/**
	 * Strong power comes from the tile, with 0 when there is none.
	 */
	public int func_71855_c(IBlockAccess w,int x,int y,int z,int s)
	{
		AppEngTile te = getTile( w, x, y, z );
		if ( te != null )
			return te.isProvidingStrongPower( s );
		else
			return 0;
	}

	/**
	 * Public per-side flags read by func_71877_c; while set, the matching faces are never drawn.
	 */
	public boolean[] dontrender;

	public AppEngSubBlock getSubBlock(int i)
	{
		if ( notValidBlock(i) )
			return null;
		return SubBlocks[i];
	}

	/**
	 * Unknown metadata gets the fixed name "INVALID ITEM" instead of an exception.
	 */
	public String getName(int i)
	{
		if ( notValidBlock(i) )
			return "INVALID ITEM";
		return SubBlocks[i].unlocalizedName;
	}

	/**
	 * Without a tile the position reports no RedNet connection.
	 */
	@Override
	public RedNetConnectionType getConnectionType(World world,int x,int y,int z,ForgeDirection side)
	{
		AppEngTile te = getTile( world, x, y, z );
		if ( te != null )
			return te.getConnectionType( world, x, y, z, side );
		return RedNetConnectionType.None;
	}

	@Override
	public int[] getOutputValues(World world,int x,int y,int z,ForgeDirection side)
	{
		// Positions without a tile return null rather than an empty array.
		AppEngTile te = getTile( world, x, y, z );
		if ( te != null )
			return te.getOutputValues( world, x, y, z, side );
		return null;
	}

	@Override
	public int getOutputValue(World world,int x,int y,int z,ForgeDirection side,int subnet)
	{
		// Without a tile every subnet reads 0.
		AppEngTile te = getTile( world, x, y, z );
		if ( te != null )
			return te.getOutputValue( world, x, y, z, side, subnet );
		return 0;
	}

	@Override
	public void onInputsChanged(World world,int x,int y,int z,ForgeDirection side,int[] inputValues)
	{
		// Input changes reach only tiles; positions without one ignore them.
		AppEngTile te = getTile( world, x, y, z );
		if ( te != null )
			te.onInputsChanged( world, x, y, z, side, inputValues );
	}

	@Override
	public void onInputChanged(World world,int x,int y,int z,ForgeDirection side,int inputValue)
	{
		AppEngTile te = getTile( world, x, y, z );
		if ( te != null )
			te.onInputChanged( world, x, y, z, side, inputValue );
	}

}
