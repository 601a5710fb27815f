package appeng.tools;

import appeng.common.AppEngConfiguration;
import appeng.common.AppEngTextureRegistry;
import appeng.common.base.IAEItemOrBlock;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.item.Item;
import net.minecraft.util.Icon;

/** The quartz wrench: held, a click rotates the mod's blocks, a sneak-click takes them apart (see Platform.isWrench). */
public class toolQuartzWrench extends Item implements IAEItemOrBlock
{
	/**
	 * This class only names and draws the wrench; what a click does is decided through
	 * Platform.isWrench.
	 */
	public toolQuartzWrench(int id) {
		super( id );
		func_77655_b( "appeng.toolQuartzWrench" );
		func_77637_a( AppEngConfiguration.creativeTab );
		field_77777_bU = 1;
	}

	@Override
	public void func_94581_a(IconRegister reg)
	{
		AppEngTextureRegistry.Items.Wrench.mark( reg );
	}

	@Override
	public Icon func_77617_a(int damage)
	{
		return AppEngTextureRegistry.Items.Wrench.get();
	}
}
