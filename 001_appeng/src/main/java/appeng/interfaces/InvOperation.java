/*
 * Four kinds of inventory change: slot decrease, slot set, general change and load.
 */
package appeng.interfaces;

public enum InvOperation
{
	decrStackSize, setInventorySlotContents, onInventoryChanged, load
}
