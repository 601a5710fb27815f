package appeng.common;

import appeng.api.IAEItemStack;
import appeng.api.ICellRegistry;
import appeng.api.IExternalStorageRegistry;
import appeng.api.IGrinderRecipeManager;
import appeng.api.IItemList;
import appeng.api.ISpecialComparisonRegistry;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryUtil;
import appeng.common.registries.AppEngCellRegistry;
import appeng.common.registries.AppEngExternalStorageRegistry;
import appeng.common.registries.AppEngGrinderRecipeManager;
import appeng.common.registries.AppEngLocateableRegistry;
import appeng.common.registries.AppEngSpecialComparisonRegistry;
import appeng.me.MEInventoryUtil;
import appeng.util.AEItemStack;
import appeng.util.ItemList;

import net.minecraft.item.ItemStack;

/**
 * Static entry point to the mod's registries; the registry fields stay null until assigned
 * elsewhere, so the registry getters return null before that.
 */
public class AppEngApi
{

	/***
	 * Applied Energistics internal registries.
	 */
	static public AppEngGrinderRecipeManager GrinderRecipes;
	static public AppEngExternalStorageRegistry ExternalStorageHandlers;
	static public AppEngCellRegistry CellRegistry;
	static public AppEngLocateableRegistry LocateableRegistry;
	static public AppEngSpecialComparisonRegistry SpecialComparsonRegistry;
	
	/***
	 * Wrap an ME Inventory, so that you can get IMEInventoryUtil.
	 * @param mei ME Inventory
	 * @return IMEInventoryUtil
	 */
	static public IMEInventoryUtil getIMEInventoryUtil(IMEInventory mei)
	{
		// Each call builds a new wrapper around the given inventory; nothing is cached or shared
		// between calls.
		return new MEInventoryUtil(mei);
	}
	
	/***
	 * Locate an object via its Serial
	 * @param serial ID
	 * @return the registered locateable
	 */
	static public Object getLocateableBySerial(Long serial)
	{
		// Throws a NullPointerException if called before LocateableRegistry has been assigned.
		return LocateableRegistry.findLocateableBySerial(serial);
	}
	
	/***
	 * Create an ItemStack for use within the API.
	 * @param is ItemStack
	 * @return AEItemStack
	 */
	static public IAEItemStack createItemStack(ItemStack is)
	{
		// Converts a vanilla stack into the API stack type; the result's behaviour on a null stack
		// is left to AEItemStack.create.
		return AEItemStack.create(is);
	}
	
	/***
	 * Create an IItemList.
	 * @return IItemList
	 */
	static public IItemList createItemList()
	{
		// Always a fresh, empty list owned by the caller.
		return new ItemList();
	}

	
	static public ICellRegistry getCellRegistry()
	{
		return CellRegistry;
	}
	
	/**
	 * Returns the same object as the GrinderRecipes field, typed as the public interface.
	 */
	static public IGrinderRecipeManager getGrinderRecipeManage()
	{
		return GrinderRecipes;
	}
	
	static public ISpecialComparisonRegistry getSpecialComparsonRegistry()
	{
		return SpecialComparsonRegistry;
	}
	
	static public IExternalStorageRegistry getExternalStorageRegistry()
	{
		return ExternalStorageHandlers;
	}
	
	
}
