/*
 * Shows what an encoded assembler pattern sub-item crafts. Its tooltip reads the pattern back from
 * the stack through AssemblerPatternInventory, lists the output amount and name, then lists each
 * condensed requirement. A right-click that passes the player's func_70093_af check swaps the
 * pattern for a blank pattern. isEncoded answers true for every instance, and Type returns the
 * unlocalized name.
 */
package appeng.me.item;

import appeng.api.Materials;
import appeng.api.me.items.IAssemblerPatternItem;
import appeng.api.me.items.IMEPatternItem;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.AppEngMultiItem;
import appeng.common.base.AppEngSubItem;
import appeng.me.AssemblerPatternInventory;
import appeng.util.Platform;

import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.StatCollector;
import net.minecraft.world.World;

public class ItemEncodedAssemblerPattern extends AppEngSubItem implements IMEPatternItem, IAssemblerPatternItem
{

	@Override
	public void addInformation(ItemStack stack, EntityPlayer player, List lines, boolean advancedItemTooltips)
	{

		AssemblerPatternInventory pattern = AssemblerPatternInventory.getAssemblerPattern( stack );
		// The tooltip is left untouched for a missing or unencoded pattern, and also when the
		// matrix or the output is absent.
		if ( pattern == null || !pattern.isEncoded() )
			return;

		ItemStack[] in = pattern.getCraftingMatrix();
		ItemStack output = pattern.getOutput();

		if ( in == null || output == null )
			return;

		lines.add(StatCollector.func_74838_a("AppEng.GuiITooltip.Crafts") + ": "
				+ output.field_77994_a + " " + Platform.getItemDisplayName( output) );

		List<ItemStack> ais = pattern.condensedRequirements();
		// The first requirement is prefixed with the localized With and the rest with and; for two
		// requirements this gives a With line followed by an and line.
		for (int x = 0; x < ais.size(); x++)
		{
			lines.add( (x == 0 ? StatCollector.func_74838_a("AppEng.GuiITooltip.With") : StatCollector.func_74838_a("AppEng.GuiITooltip.and")) + " "
					+ ais.get(x).field_77994_a + " " + Platform.getItemDisplayName( ais.get(x) ) );
		}

	}

	public ItemEncodedAssemblerPattern(AppEngMultiItem mi) {
		super( mi );
		unlocalizedName = "EncPattern";
		myIcon = AppEngTextureRegistry.Items.EncodedPattern;
	}

	@Override
	public boolean isEncoded()
	{
		return true;
	}

	@Override
	public ItemStack onItemRightClick(ItemStack stack, World world, EntityPlayer player)
	{
		if ( player.func_70093_af() )
		{
			// The returned blank stack replaces the encoded one in hand, so the encoding is
			// discarded.
			return Materials.matBlankPattern.func_77946_l();
		}
		return stack;
	}

	@Override
	public String Type()
	{
		return unlocalizedName;
	}
}
