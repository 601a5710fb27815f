/*
 * The tile behind the invisible phantom block, which keeps one stack and a countdown. BlockPhantom
 * sets Active to 20 after a successful crank turn, and each updateTileEntity lowers it by one
 * until it reaches 0. The stack's id and damage, plus Active, go to clients in the WORLD packet,
 * while only the stack is saved to NBT.
 */
package appeng.tech1.tile;

import appeng.common.base.AppEngTile;
import appeng.common.network.IAppEngNetworkTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeDirection;

/** The item a phantom block holds; Active counts down the crank's last turn (one turn is 20). */
public class TilePhantom extends AppEngTile implements IAppEngNetworkTile
{
	/**
	 * The held stack, or null when there is none; getDrops hands it out when the block breaks.
	 */
	public ItemStack item;
	public int Active;

	@Override
	public void updateTileEntity()
	{
		// Counts down once per update and then rests at 0.
		if ( Active > 0 )
			Active--;
	}

	@Override
	public boolean getDrops(World w, int x, int y, int z, List drops)
	{
		// The block's own getDrops adds nothing, so this stack is the only drop.
		if ( item != null )
			drops.add( item );
		return true;
	}

	@Override
	public boolean isBlockNormalCube()
	{
		return false;
	}

	@Override
	public int getLightOpacity()
	{
		return 0;
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		return null;
	}

	@Override
	public void func_70310_b(NBTTagCompound tag)
	{
		super.func_70310_b( tag );
		if ( item != null )
			tag.func_74766_a( "item", item.func_77955_b( new NBTTagCompound() ) );
	}

	@Override
	public void func_70307_a(NBTTagCompound tag)
	{
		super.func_70307_a( tag );
		item = tag.func_74764_b( "item" ) ? ItemStack.func_77949_a( tag.func_74775_l( "item" ) ) : null;
	}

	@Override
	public boolean syncStyle(IAppEngNetworkTile.SyncTime st)
	{
		return st == IAppEngNetworkTile.SyncTime.WORLD;
	}

	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		try
		{
			// Only id and damage describe the item, so clients see it with no NBT.
			data.writeInt( item == null ? 0 : item.field_77993_c );
			data.writeInt( item == null ? 0 : item.func_77960_j() );
			data.writeInt( Active );
		}
		catch (IOException e)
		{
		}
	}

	@Override
	public void handleTilePacket(DataInputStream stream)
	{
		try
		{
			int id = stream.readInt(), dmg = stream.readInt();
			// Rebuilt with a count of 1. Active is not read from NBT, so after a load it starts at
			// 0.
			item = id == 0 ? null : new ItemStack( id, 1, dmg );
			Active = stream.readInt();
			markForUpdate();
		}
		catch (IOException e)
		{
		}
	}
}
