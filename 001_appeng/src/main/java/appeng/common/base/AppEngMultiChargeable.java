package appeng.common.base;

import appeng.api.me.items.IAEChargeableItem;
import appeng.util.Platform;

import net.minecraft.entity.EntityLiving;
import net.minecraft.item.ItemStack;

/** A multi item whose stacks hold AE power in their NBT ("storedPower"), charged by the power relay. */
public class AppEngMultiChargeable extends AppEngMultiItem implements IAEChargeableItem
{
	/**
	 * The cap on stored power, which addEnergy never fills past.
	 */
	public static final double MAX_POWER = 2000000;

	public AppEngMultiChargeable(int id, String name) {
		super( id, name );
	}

	public double getStoredAEPower(ItemStack is)
	{
		// A null stack reads as 0, and so does a stack without the key.
		return is == null ? 0 : Platform.openNbtData( is ).func_74769_h( "storedPower" );
	}

	void setStoredAEPower(ItemStack is, double power)
	{
		Platform.openNbtData( is ).func_74780_a( "storedPower", power );
	}

	/** Takes the power if the stack holds it (unless only simulating); false when it does not. */
	public boolean use(ItemStack is, double power, EntityLiving user, boolean simulate)
	{
		double stored = getStoredAEPower( is );
		// All or nothing: a stack short of power loses none.
		if ( stored < power )
			return false;
		if ( !simulate )
			setStoredAEPower( is, stored - power );
		return true;
	}

	@Override
	public float addEnergy(ItemStack is, float available)
	{
		// Example: with 1,999,500 stored and 800 available, 500 is taken and 300 is returned.
		double stored = getStoredAEPower( is ), taken = Math.min( available, MAX_POWER - stored );
		setStoredAEPower( is, stored + taken );
		// Returns the part that was not taken, handed back to the charger.
		return (float) (available - taken);
	}
}
