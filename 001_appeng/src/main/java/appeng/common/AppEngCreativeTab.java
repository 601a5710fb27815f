/*
 * Creative tab whose client-side func_78012_e returns the blockMulti AutoID value and whose
 * func_78024_c returns a fixed label.
 */
package appeng.common;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.creativetab.CreativeTabs;

public final class AppEngCreativeTab extends CreativeTabs
{
	public AppEngCreativeTab(String name)
	{
		super(name);
	}

	@SideOnly(Side.CLIENT)
	public int func_78012_e() {
		return AppEngConfiguration.blockMulti.get();
	}
	
	public String func_78024_c() {
		return "Applied Energistics";
	}
}
