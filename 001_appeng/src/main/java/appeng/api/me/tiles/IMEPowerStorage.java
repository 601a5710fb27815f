/*
 * Spends ME energy labelled with a purpose; the boolean reports the outcome.
 */
package appeng.api.me.tiles;

public interface IMEPowerStorage
{
	boolean useMEEnergy(float use, String for_what);
}
