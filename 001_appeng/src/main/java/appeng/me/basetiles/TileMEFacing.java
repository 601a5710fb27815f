/*
 * Keeps a tile's facing, which starts as NORTH, saving it in NBT and sending it with the power
 * state in the tile's update packet. configureTilePacket and handleTilePacket must write and read
 * the same fields in the same order: a rotation byte, then a power boolean. A read error is caught
 * and skipped, leaving any fields not yet read as they were.
 */
package appeng.me.basetiles;

import appeng.common.network.IAppEngNetworkTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.ForgeDirection;

/**
 * An ME tile with one face: its facing and power reach the client in the world's update packet,
 * and the facing is saved under "ori".
 */
public abstract class TileMEFacing extends TileME implements IAppEngNetworkTile
{
	public ForgeDirection orientation = ForgeDirection.NORTH;

	@Override
	public boolean syncStyle(SyncTime st)
	{
		// Returns true for every SyncTime.
		return true;
	}

	@Override
	public void configureTilePacket(DataOutputStream data)
	{
		try
		{
			data.writeByte( getAERotationFromDirection( orientation ) );
			// The field order must match the reads in handleTilePacket, or the client would read
			// the facing as power.
			data.writeBoolean( isPowered() );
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
			orientation = getDirectionFromAERotation( stream.readByte() );
			hasPower = stream.readBoolean();
			// The facing and power are set before markForUpdate is called, so it sees the new
			// values.
			markForUpdate();
		}
		catch (IOException e)
		{
		}
	}

	@Override
	public void func_70310_b(NBTTagCompound tag)
	{
		super.func_70310_b( tag );
		tag.func_74774_a( "ori", getAERotationFromDirection( orientation ) );
	}

	@Override
	public void func_70307_a(NBTTagCompound tag)
	{
		super.func_70307_a( tag );
		// Without "ori", the facing keeps its current value, which is NORTH on a new tile.
		if ( tag.func_74764_b( "ori" ) )
			orientation = getDirectionFromAERotation( tag.func_74771_c( "ori" ) );
	}
}
