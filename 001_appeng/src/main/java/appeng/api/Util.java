/*
 * Gives other mods static access to the mod's registries, stack factories and cell and pattern
 * helpers without compiling against the implementation. initAPI looks up static methods by name
 * and stores them here; each getter passes its Method to call, which invokes it and casts the
 * result. Until initAPI has run every field is null, so call returns null and the getters give
 * null.
 */
package appeng.api;

import appeng.api.me.items.IAssemblerPatternItem;
import appeng.api.me.items.IStorageCell;
import appeng.api.me.util.IAssemblerPattern;
import appeng.api.me.util.IMEInventory;
import appeng.api.me.util.IMEInventoryUtil;

import java.lang.reflect.Method;

import net.minecraft.item.ItemStack;

/** Entry point for other mods; initAPI binds it to the mod's implementation by reflection. */
public class Util
{
	/**
	 * Set only by initAPI; each holds a static method of an implementation class.
	 */
	static Method cellRegistry, externalStorageRegistry, grinderRecipeManager, specialComparisonRegistry, imeInventoryUtil,
			locateableBySerial, createItemStack, createItemList, assemblerPattern, storageCell, patternItem;

	public static void initAPI() throws Exception
	{
		// The true flag runs the class's static initialisers. A missing class or method throws out
		// of initAPI and leaves the later fields null.
		Class c = Class.forName("appeng.common.AppEngApi", true, Util.class.getClassLoader());
		cellRegistry = c.getMethod("getCellRegistry");
		externalStorageRegistry = c.getMethod("getExternalStorageRegistry");
		// Methods are matched by their exact spelling, so these strings must stay identical to the
		// implementation's method names.
		grinderRecipeManager = c.getMethod("getGrinderRecipeManage");
		specialComparisonRegistry = c.getMethod("getSpecialComparsonRegistry");
		// The parameter type picks the one-argument form; a mismatch throws NoSuchMethodException.
		imeInventoryUtil = c.getMethod("getIMEInventoryUtil", IMEInventory.class);
		locateableBySerial = c.getMethod("getLocateableBySerial", Long.class);
		createItemStack = c.getMethod("createItemStack", ItemStack.class);
		createItemList = c.getMethod("createItemList");
		assemblerPattern = Class.forName("appeng.me.AssemblerPatternInventory", true, Util.class.getClassLoader())
				.getMethod("getAssemblerPattern", ItemStack.class);
		storageCell = Class.forName("appeng.me.CellInventory", true, Util.class.getClassLoader()).getMethod("getStorageCell", ItemStack.class);
		patternItem = Class.forName("appeng.me.AssemblerPatternInventory", true, Util.class.getClassLoader()).getMethod("isPatternItem", ItemStack.class);
	}

	/**
	 * Invokes with a null receiver, which works only for static methods. Any reflection failure,
	 * including an exception thrown by the target, comes back wrapped in a RuntimeException.
	 */
	static Object call(Method m, Object... args)
	{
		try
		{
			return m == null ? null : m.invoke(null, args);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public static ICellRegistry getCellRegistry()
	{
		return (ICellRegistry) call(cellRegistry);
	}

	public static IExternalStorageRegistry getExternalStorageRegistry()
	{
		return (IExternalStorageRegistry) call(externalStorageRegistry);
	}

	public static IGrinderRecipeManager getGrinderRecipeManage()
	{
		return (IGrinderRecipeManager) call(grinderRecipeManager);
	}

	public static ISpecialComparisonRegistry getSpecialComparsonRegistry()
	{
		return (ISpecialComparisonRegistry) call(specialComparisonRegistry);
	}

	public static IMEInventoryUtil getIMEInventoryUtil(IMEInventory mei)
	{
		return (IMEInventoryUtil) call(imeInventoryUtil, mei);
	}

	public static Object getLocateableBySerial(Long serial)
	{
		return call(locateableBySerial, serial);
	}

	public static IAEItemStack createItemStack(ItemStack is)
	{
		return (IAEItemStack) call(createItemStack, is);
	}

	public static IItemList createItemList()
	{
		return (IItemList) call(createItemList);
	}

	public static boolean isCell(ItemStack is)
	{
		return is != null && getCellRegistry().isCellHandled(is);
	}

	/** A storage cell of the mod's own kind (its item, or the mod's sub-item of it, is an IStorageCell). */
	public static boolean isBasicCell(ItemStack is)
	{
		// The instanceof test short-circuits; otherwise the reflective getStorageCell call
		// decides, and a non-null result counts as a basic cell.
		return is != null && (is.func_77973_b() instanceof IStorageCell || call(storageCell, is) != null);
	}

	public static IMEInventory getBasicCell(ItemStack is)
	{
		// The handler still comes from the general cell registry; the basic-cell test only gates
		// the lookup and gives null otherwise.
		return isBasicCell(is) ? getCellRegistry().getHandlerForCell(is) : null;
	}

	public static boolean isAssemblerPattern(ItemStack is)
	{
		// Boolean.TRUE.equals treats a null result, as before initAPI, as false instead of
		// unboxing it.
		return is != null && (is.func_77973_b() instanceof IAssemblerPatternItem || Boolean.TRUE.equals(call(patternItem, is)));
	}

	public static IAssemblerPattern getAssemblerPattern(ItemStack is)
	{
		return isAssemblerPattern(is) ? (IAssemblerPattern) call(assemblerPattern, is) : null;
	}
}
