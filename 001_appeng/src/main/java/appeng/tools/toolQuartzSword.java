/*
 * A sword on the iron tool material, so its attack damage and durability follow that material. It
 * sets its unlocalized name and the mod's creative tab, and returns one registry icon whatever the
 * damage value is.
 */
package appeng.tools;

import appeng.common.AppEngConfiguration;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.IAEItemOrBlock;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.item.EnumToolMaterial;
import net.minecraft.item.ItemSword;
import net.minecraft.util.Icon;

/** The certus quartz sword: it digs and hurts as its material (iron's) says. */
public class toolQuartzSword extends ItemSword implements IAEItemOrBlock
{
	public toolQuartzSword(int id) {
		super( id, EnumToolMaterial.IRON );
		func_77655_b( "appeng.toolQuartzSword" );
		func_77637_a( AppEngConfiguration.creativeTab );
	}

	@Override
	public void func_94581_a(IconRegister reg)
	{
		AppEngTextureRegistry.Items.Sword.mark( reg );
	}

	@Override
	public Icon func_77617_a(int damage)
	{
		return AppEngTextureRegistry.Items.Sword.get();
	}
}
