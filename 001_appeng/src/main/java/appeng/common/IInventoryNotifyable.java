/*
 * Callback contract for objects told when an internal inventory slot changes.
 */
package appeng.common;

import appeng.interfaces.InvOperation;
import appeng.me.tile.IInternalInventory;

public interface IInventoryNotifyable
{
	void func_70296_d();
	void InvChanged(IInternalInventory inv, int slot, InvOperation op);
}
