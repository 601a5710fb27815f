/*
 * Holds the grindstone's two stacks and its crank count. A click on the phantom block above calls
 * applyTurn, which looks up the grinder recipe for slot 0, counts turns, and at the recipe's count
 * removes the input from slot 0 and adds the output to slot 1. Each completed change calls
 * markForUpdate, so the WORLD-time packet carries the turns and both stacks to clients, where
 * handleTilePacket rebuilds them. NBT keeps the same state between loads.
 */
package appeng.tech1.tile;

import appeng.common.AppEngApi;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngTile;
import appeng.common.network.IAppEngNetworkTile;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;

/**
 * The grindstone: slot 0 holds what is to be ground, slot 1 what came out. Each turn of the crank
 * counts; after as many turns as its grinder recipe asks, the recipe's input becomes its output.
 */
public class TileGrinder extends AppEngTile implements IInventory, IAppEngNetworkTile
{
	/**
	 * Index 0 is the input and index 1 the output; null marks an empty slot.
	 */
	final ItemStack[] inv = new ItemStack[2];
	/**
	 * Turns made on the current input. It goes back to 0 when a recipe completes, when no recipe
	 * matches, or when slot 0 is emptied.
	 */
	public int turns;

	/**
	 * Side 0 gets the bottom texture, 1 the top, 2 the face and any other side the plain side;
	 * both the block and this tile use it.
	 */
	public static Icon texture(int side)
	{
		return (side == 0 ? AppEngTextureRegistry.Blocks.BlockGrinderBottom : side == 1 ? AppEngTextureRegistry.Blocks.BlockGrinderTop
				: side == 2 ? AppEngTextureRegistry.Blocks.BlockGrinderFace : AppEngTextureRegistry.Blocks.BlockGrinderSide).get();
	}

	/** One turn of the crank; false when there is nothing to grind or no room for the output. */
	public boolean applyTurn()
	{
		// r holds the recipe's input stack, its output stack and the needed turn count as an
		// Integer, in that order.
		Object[] r = AppEngApi.GrinderRecipes.getRecipeForInput( inv[0] );
		if ( r == null )
		{
			turns = 0;
			return false;
		}
		ItemStack in = (ItemStack) r[0], out = ((ItemStack) r[1]).func_77946_l();
		// Refuses the turn without counting it when slot 0 holds fewer than the recipe input, or
		// when slot 1 holds a different item or would pass its func_77976_d limit (e.g. 60 in slot
		// 1 plus an output of 8 against a limit of 64).
		if ( inv[0].field_77994_a < in.field_77994_a || inv[1] != null
				&& (!inv[1].func_77969_a( out ) || inv[1].field_77994_a + out.field_77994_a > inv[1].func_77976_d()) )
			return false;
		// Turns short of the recipe's count only count and sync: with a count of 3, the first two
		// calls return here and the third grinds.
		if ( ++turns < (Integer) r[2] )
		{
			markForUpdate();
			return true;
		}
		turns = 0;
		// The input is removed before the output is added; if slot 0 empties, func_70298_a also
		// clears turns.
		func_70298_a( 0, in.field_77994_a );
		if ( inv[1] == null )
			inv[1] = out;
		else
			inv[1].field_77994_a += out.field_77994_a;
		func_70296_d();
		return true;
	}

	/** Sends the contents and turns to the clients. */
	@Override
	public void func_70296_d()
	{
		super.func_70296_d();
		markForUpdate();
	}

	/**
	 * No per-tick work is needed: the state changes only through clicks and turns.
	 */
	@Override
	public boolean requiresTickingUpdates()
	{
		return false;
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		return texture( side.ordinal() );
	}

	@Override
	public int func_70302_i_()
	{
		return inv.length;
	}

	@Override
	public ItemStack func_70301_a(int slot)
	{
		return inv[slot];
	}

	/**
	 * Takes count items from a slot. A smaller count splits them off with func_77979_a and leaves
	 * the rest; otherwise the whole stack leaves and the slot becomes null.
	 */
	@Override
	public ItemStack func_70298_a(int slot, int count)
	{
		ItemStack is = inv[slot];
		if ( is == null )
			return null;
		if ( count < is.field_77994_a )
			return is.func_77979_a( count );
		inv[slot] = null;
		// Emptying the input slot drops any turns made on it, so a new item starts from zero.
		turns = slot == 0 ? 0 : turns;
		return is;
	}

	@Override
	public ItemStack func_70304_b(int slot)
	{
		// Asks for 64, the limit this inventory reports, so the whole stack leaves whenever it
		// holds no more than that.
		return func_70298_a( slot, 64 );
	}

	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		// Sets the slot with no check and no turn reset; callers such as BlockGrinder test
		// func_94041_b first.
		inv[slot] = is;
	}

	@Override
	public String func_70303_b()
	{
		return "Grinder";
	}

	@Override
	public int func_70297_j_()
	{
		return 64;
	}

	@Override
	public void func_70295_k_()
	{
	}

	@Override
	public void func_70305_f()
	{
	}

	/** Only what grinds goes in, and only into slot 0. */
	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		// Slot 1 accepts nothing from outside; slot 0 accepts only stacks that have a grinder
		// recipe.
		return slot == 0 && AppEngApi.GrinderRecipes.getRecipeForInput( is ) != null;
	}

	@Override
	public void func_70310_b(NBTTagCompound tag)
	{
		super.func_70310_b( tag );
		// Each non-null slot is saved under "#" plus its index; empty slots leave no key.
		tag.func_74768_a( "turns", turns );
		for (int s = 0; s < inv.length; s++)
			if ( inv[s] != null )
				tag.func_74766_a( "#" + s, inv[s].func_77955_b( new NBTTagCompound() ) );
	}

	@Override
	public void func_70307_a(NBTTagCompound tag)
	{
		super.func_70307_a( tag );
		turns = tag.func_74762_e( "turns" );
		for (int s = 0; s < inv.length; s++)
			inv[s] = tag.func_74764_b( "#" + s ) ? ItemStack.func_77949_a( tag.func_74775_l( "#" + s ) ) : null;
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
			// Writes the turns, then for each slot its id, damage and count, with zeros for an
			// empty slot; handleTilePacket must read in this same order.
			data.writeInt( turns );
			for (ItemStack is : inv)
			{
				data.writeInt( is == null ? 0 : is.field_77993_c );
				data.writeInt( is == null ? 0 : is.func_77960_j() );
				data.writeInt( is == null ? 0 : is.field_77994_a );
			}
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
			turns = stream.readInt();
			for (int s = 0; s < inv.length; s++)
			{
				int id = stream.readInt(), dmg = stream.readInt(), n = stream.readInt();
				// An id of 0 means empty. No NBT is sent, so the client copies carry only id,
				// count and damage.
				inv[s] = id == 0 ? null : new ItemStack( id, n, dmg );
			}
			markForUpdate();
		}
		catch (IOException e)
		{
		}
	}
}
