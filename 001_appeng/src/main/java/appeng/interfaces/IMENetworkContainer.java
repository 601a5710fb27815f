/*
 * Gives access to a NetworkedIMEI, an update hook and a validity check.
 */
package appeng.interfaces;

import appeng.me.NetworkedIMEI;

public interface IMENetworkContainer
{
	NetworkedIMEI GetNetworkIME();

	void update();

	boolean isValid();
}
