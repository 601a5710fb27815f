/*
 * A two-slot condenser tile. Anything set into slot 0 on the server is removed and added to
 * energy, scaled by upgrades, and makeOutput spends energy on output items in slot 1 at a fixed
 * cost each. mode indexes OUTPUTS and picks both the output and its cost. Changing the
 * configuration, or taking from a slot, reruns makeOutput, so waiting energy is spent as soon as
 * slot 1 has room. energy, upgrades and mode are saved in NBT.
 */
package appeng.me.tile;

import appeng.api.me.tiles.IConfigureableTile;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMaterials;
import appeng.gui.AppEngGuiHandler;
import appeng.me.basetiles.TileMEWInventory;
import appeng.util.Platform;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.Icon;
import net.minecraftforge.common.ForgeDirection;

/**
 * Matter condenser: what goes into slot 0 is destroyed and counted as matter energy (more with each
 * storage component it was upgraded with); when enough is held, the chosen output (matter balls or
 * a singularity) comes out in slot 1. In "Trash" mode the energy is thrown away.
 */
public class TileCondenser extends TileMEWInventory implements IConfigureableTile
{
	/**
	 * An index into this list is the mode, and the order matters: getRequiredPower and getOutput
	 * test for mode 1 and mode 2 directly.
	 */
	static final List OUTPUTS = Arrays.asList( "Trash", "MatterBalls", "Singularity" );
	static final int MAX_UPGRADES = 3;

	int mode = 0;
	int upgrades = 0;
	double energy = 0;

	public TileCondenser() {
		super( 2 );
	}

	public double getMatterEnergy()
	{
		return energy;
	}

	public double getRequiredPower()
	{
		// Cost per output item: 256 in mode 1, 256000 in mode 2, and 0 in Trash mode, where
		// getOutput is null so makeOutput makes nothing.
		return mode == 1 ? 256 : mode == 2 ? 256000 : 0;
	}

	ItemStack getOutput()
	{
		return mode == 1 ? AppEngMaterials.matMatterBall : mode == 2 ? AppEngMaterials.matSingularity : null;
	}

	/** A storage component makes each condensed item count for more; false once fully upgraded. */
	public boolean upgrade(ItemStack is)
	{
		// The stack itself is never looked at. Each accepted call adds one, up to 3, so each
		// condensed item counts for 1 to 4.
		if ( upgrades >= MAX_UPGRADES )
			return false;
		upgrades++;
		return true;
	}

	@Override
	public void func_70299_a(int slot, ItemStack is)
	{
		super.func_70299_a( slot, is );
		if ( slot == 0 && is != null && Platform.isServer() )
		{
			// Slot 0 is emptied right after the inherited call, so nothing stays there.
			inv[0] = null;
			// Energy grows by stack size times (1 + upgrades); e.g. 64 items with 2 upgrades add
			// 192. In Trash mode energy is set to 0 instead, which also throws away anything
			// already held.
			energy = mode == 0 ? 0 : energy + is.field_77994_a * ( 1 + upgrades );
			makeOutput();
		}
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount)
	{
		ItemStack is = super.func_70298_a( slot, amount );
		makeOutput();
		return is;
	}

	void makeOutput()
	{
		ItemStack out = getOutput();
		// One item is made per loop while energy covers the cost and slot 1 is empty, or holds the
		// same item below out's func_77976_d. E.g. 600 energy in mode 1 with slot 1 empty makes 2
		// matter balls and leaves 88.
		while (out != null && energy >= getRequiredPower() && ( inv[1] == null || Platform.isSameItem( inv[1], out ) && inv[1].field_77994_a < out.func_77976_d() ))
		{
			energy -= getRequiredPower();
			if ( inv[1] == null )
			{
				inv[1] = out.func_77946_l();
				inv[1].field_77994_a = 1;
			}
			else
				inv[1].field_77994_a++;
		}
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack is)
	{
		// Only slot 0 takes items; slot 1 is filled only by makeOutput.
		return slot == 0;
	}

	@Override
	public String func_70303_b()
	{
		return "ME Condenser";
	}

	@Override
	public boolean requiresTickingUpdates()
	{
		return false;
	}

	@Override
	public void openGui(EntityPlayer p)
	{
		Platform.openGui( p, AppEngGuiHandler.GUI_CONDENSER, field_70331_k, field_70329_l, field_70330_m, field_70327_n );
	}

	@Override
	public Icon getBlockTextureFromSide(ForgeDirection side)
	{
		return AppEngTextureRegistry.Blocks.BlockCondendser.get();
	}

	@Override
	public List getConfigurations()
	{
		return Arrays.asList( "CondenserOutput" );
	}

	@Override
	public List getConfiguationOptions(String name)
	{
		return OUTPUTS;
	}

	@Override
	public String getConfiguration(String name)
	{
		return (String) OUTPUTS.get( mode );
	}

	@Override
	public String setConfiguration(String name, String value)
	{
		// The earlier value is returned; an unknown value leaves mode unchanged, though makeOutput
		// still runs.
		String old = getConfiguration( name );
		if ( OUTPUTS.contains( value ) )
			mode = OUTPUTS.indexOf( value );
		makeOutput();
		return old;
	}

	@Override
	public String nextConfiguration(String name)
	{
		// (mode + 1) % 3 steps forward through the three modes, wrapping from 2 to 0.
		return setMode( ( mode + 1 ) % 3 );
	}

	@Override
	public String prevConfiguration(String name)
	{
		// Adding 2 mod 3 steps back one mode, e.g. from 0 to 2, without going negative.
		return setMode( ( mode + 2 ) % 3 );
	}

	String setMode(int m)
	{
		mode = m;
		makeOutput();
		markForUpdate();
		return getConfiguration( null );
	}

	@Override
	public void func_70310_b(NBTTagCompound tag)
	{
		super.func_70310_b( tag );
		// These keys must match the ones func_70307_a reads back.
		tag.func_74780_a( "energy", energy );
		tag.func_74768_a( "upgrades", upgrades );
		tag.func_74768_a( "mode", mode );
	}

	@Override
	public void func_70307_a(NBTTagCompound tag)
	{
		super.func_70307_a( tag );
		energy = tag.func_74769_h( "energy" );
		upgrades = tag.func_74762_e( "upgrades" );
		mode = tag.func_74762_e( "mode" );
	}
}
