/*
 * Comparators that order terminal entries by stack size, by display name ignoring case, or by item
 * id with damage as the tie-breaker. Each passes its ascending result through dir, which reads the
 * configured direction on every call.
 */
package appeng.util;

import appeng.api.IAEItemStack;
import appeng.common.AppEngConfiguration;
import appeng.common.AppEngConfiguration.SortDir;

import java.util.Comparator;

import net.minecraft.item.ItemStack;

/** Orders for the terminal list, each ascending or descending as AppEngConfiguration.SortDirection says. */
public class ItemSorters
{
	static int dir(int c)
	{
		// Negating flips the order: comparing sizes 3 and 7 gives -1, which DESC turns into 1, so
		// the larger stack comes first.
		return AppEngConfiguration.SortDirection == SortDir.DESC ? -c : c;
	}

	public static final Comparator<IAEItemStack> ConfigBased_SortBySize = new Comparator<IAEItemStack>() {
		@Override
		public int compare(IAEItemStack a, IAEItemStack b)
		{
			return dir(Long.compare(a.getStackSize(), b.getStackSize()));
		}
	};

	public static final Comparator<IAEItemStack> ConfigBased_SortByName = new Comparator<IAEItemStack>() {
		@Override
		public int compare(IAEItemStack a, IAEItemStack b)
		{
			return dir(Platform.getItemDisplayName(a).compareToIgnoreCase(Platform.getItemDisplayName(b)));
		}
	};

	public static final Comparator<IAEItemStack> ConfigBased_SortByID = new Comparator<IAEItemStack>() {
		@Override
		public int compare(IAEItemStack a, IAEItemStack b)
		{
			ItemStack x = Platform.getSharedItemStack(a), y = Platform.getSharedItemStack(b);
			int c = Integer.compare(x.field_77993_c, y.field_77993_c);
			return dir(c != 0 ? c : Integer.compare(x.func_77960_j(), y.func_77960_j()));
		}
	};
}
