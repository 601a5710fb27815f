/*
 * Base class for AE-powered tools. Stored power is a double in the stack's NBT under
 * "storedPower": subclasses spend it through usePower, and addEnergy refills it up to maxPower.
 * The tooltip shows stored and maximum power as whole numbers. Each tool's unlocalized name,
 * creative tab and icon are also set here.
 */
package appeng.tools;

import appeng.api.me.items.IAEChargeableItem;
import appeng.common.AppEngConfiguration;
import appeng.common.AutoIcon;
import appeng.common.base.IAEItemOrBlock;
import appeng.util.Platform;

import java.util.List;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

/** A tool that runs on AE power kept in its stack's NBT ("storedPower"), charged by the power relay. */
public abstract class toolChargeable extends Item implements IAEItemOrBlock, IAEChargeableItem
{
	/**
	 * The cap that addEnergy fills to, fixed per subclass.
	 */
	final double maxPower;
	final AutoIcon icon;

	toolChargeable(int id, String name, AutoIcon icon, double maxPower) {
		super( id );
		func_77655_b( "appeng." + name );
		func_77637_a( AppEngConfiguration.creativeTab );
		field_77777_bU = 1;
		this.icon = icon;
		this.maxPower = maxPower;
	}

	public double getStoredPower(ItemStack is)
	{
		return Platform.openNbtData( is ).func_74769_h( "storedPower" );
	}

	/** Takes the power from the stack; false (and nothing taken) when it holds less. */
	public boolean usePower(ItemStack is, double power)
	{
		double stored = getStoredPower( is );
		if ( stored < power )
			return false;
		// Power is written back only after the check passes, so a refused call leaves the stack
		// untouched.
		Platform.openNbtData( is ).func_74780_a( "storedPower", stored - power );
		return true;
	}

	@Override
	public float addEnergy(ItemStack is, float available)
	{
		// Accepts at most the room left: with 199000 of 200000 stored and 5000 offered, 1000 is
		// taken and 4000 is returned to the caller.
		double stored = getStoredPower( is ), taken = Math.min( available, maxPower - stored );
		Platform.openNbtData( is ).func_74780_a( "storedPower", stored + taken );
		return (float) (available - taken);
	}

	@Override
	public void func_77624_a(ItemStack is, EntityPlayer player, List lines, boolean advanced)
	{
		// Both values are cast to long, so fractional power is cut off in the tooltip.
		lines.add( (long) getStoredPower( is ) + " / " + (long) maxPower + " AE" );
	}

	@Override
	public void func_94581_a(IconRegister reg)
	{
		icon.mark( reg );
	}

	@Override
	public Icon func_77617_a(int damage)
	{
		return icon.get();
	}
}
