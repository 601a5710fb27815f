/*
 * A solid block that holds a TileTransitionPlane, takes in dropped items that touch it, and can be
 * rotated with a wrench. Each EntityItem that collides with the block is passed to the tile's
 * addItem, and other entities are ignored. A click goes to AppEngSubBlock first. Then a wrench
 * rotates the plane, marks it for update, notifies neighbors, posts a grid connectivity event and
 * informs BCProxy when it exists. There is no GUI, so clicks without a wrench return false.
 */
package appeng.me.block;

import appeng.api.WorldCoord;
import appeng.api.events.GridTileConnectivityEvent;
import appeng.common.AppEng;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;
import appeng.interfaces.IDismantleable;
import appeng.me.tile.TileTransitionPlane;
import appeng.util.Platform;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

public class BlockTransitionPlane extends AppEngSubBlock implements
		IDismantleable
{

	public BlockTransitionPlane(AppEngMultiBlock parentBlock) {
		super(parentBlock);
		this.unlocalizedName = "TransitionPlane";
	}

	@Override
	public boolean onBlockActivated(World world, int x, int y, int z,
			EntityPlayer player, int side)
	{

		if ( super.onBlockActivated(world, x, y, z, player, side) )
			return true;

		TileEntity tile = world.func_72796_p(x, y, z);

		// A missing tile, or func_70093_af being true, ends the method before the held item is
		// read.
		if ( tile == null || player.func_70093_af() )
			return false;

		ItemStack currentItem = player.func_71045_bC();

		if ( Platform.isWrench(player, currentItem, x, y, z) )
		{
			// The tile is fetched again at the same position. Only a TileTransitionPlane is
			// rotated, and any other tile falls through to false.
			TileEntity te = world.func_72796_p(x, y, z);
			if ( te instanceof TileTransitionPlane )
			{
				TileTransitionPlane tg = (TileTransitionPlane) te;
				// After rotating, the tile is marked for update, then neighbors are notified, then
				// the event is posted.
				tg.cycleOrientation();
				tg.markForUpdate();
				tg.notifyNeightbors();
				MinecraftForge.EVENT_BUS.post(new GridTileConnectivityEvent(tg,
						world, new WorldCoord(x, y, z)));

				// BCProxy is optional. The wrench notification is skipped when it is null.
				if (AppEng.getInstance().BCProxy != null)
					AppEng.getInstance().BCProxy.wrenchUsed(
							currentItem.func_77973_b(), player, x, y, z);

				return true;
			}
		}

		return false;
	}

	@Override
	public boolean isOpaqueCube() {
		return true;
	}

	@Override
	public TileEntity createNewTileEntity(World w) {
		return new TileTransitionPlane();
	}

	@Override
	public boolean hasTileEntity() {
		return true;
	}

	@Override
	public void onEntityCollidedWithBlock(World world, int x, int y, int z,
			Entity entitiy)
	{
		// Players and mobs touching the plane are ignored. The tile type check makes the method do
		// nothing if the position holds no TileTransitionPlane.
		if ( entitiy instanceof EntityItem )
		{
			TileEntity te = world.func_72796_p(x, y, z);
			if ( te instanceof TileTransitionPlane )
				((TileTransitionPlane) te).addItem((EntityItem) entitiy);
		}
	}

	@Override
	public Icon getBlockTextureFromSide(int side) {
		// Side 2 shows the plane face. Sides 0 and 1 get the generic bottom and top, and every
		// other side gets the generic side texture.
		if ( side == 0 )
			return AppEngTextureRegistry.Blocks.GenericBottom.get();
		else if ( side == 1 )
			return AppEngTextureRegistry.Blocks.GenericTop.get();
		else if ( side == 2 )
			return AppEngTextureRegistry.Blocks.BlockTransPlane.get();

		return AppEngTextureRegistry.Blocks.GenericSide.get();
	}

}
