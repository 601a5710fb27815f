/*
 * A knife that stays behind in the crafting grid. func_77634_r reports a container item, and
 * getContainerItemStack returns a single knife with one more point of damage, or null once that
 * damage passes func_77612_l. It shows one icon whatever its damage.
 */
package appeng.tools;

import appeng.common.AppEngConfiguration;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.IAEItemOrBlock;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Icon;

/** The cutting knife: used in a recipe it stays in the grid, one use more worn, until it breaks. */
public class toolQuartzCuttingKnife extends Item implements IAEItemOrBlock
{
	public toolQuartzCuttingKnife(int id) {
		super( id );
		func_77655_b( "appeng.toolQuartzCuttingKnife" );
		func_77637_a( AppEngConfiguration.creativeTab );
		func_77656_e( 50 );
		field_77777_bU = 1;
	}

	@Override
	public ItemStack getContainerItemStack(ItemStack is)
	{
		// Works on a single-item func_77946_l result, so the stack being crafted with is not
		// altered here.
		ItemStack worn = is.func_77946_l();
		worn.field_77994_a = 1;
		worn.func_77964_b( worn.func_77960_j() + 1 );
		// For example, if func_77612_l is 50, damage 49 becomes 50 and the knife stays; damage 50
		// becomes 51 and the knife is used up.
		return worn.func_77960_j() > func_77612_l() ? null : worn;
	}

	@Override
	public boolean func_77634_r()
	{
		return true;
	}

	@Override
	public boolean func_77630_h(ItemStack is)
	{
		return false;
	}

	@Override
	public void func_94581_a(IconRegister reg)
	{
		AppEngTextureRegistry.Items.QuartzCuttingKnife.mark( reg );
	}

	@Override
	public Icon func_77617_a(int damage)
	{
		return AppEngTextureRegistry.Items.QuartzCuttingKnife.get();
	}
}
