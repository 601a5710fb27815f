package appeng.common;

import net.minecraft.client.renderer.texture.IconRegister;
import net.minecraft.util.Icon;

/** A texture by name, registered when its set is loaded; null until then. */
public class AutoIcon
{
	final String name;
	Icon icon;

	public AutoIcon(String name) {
		this.name = name;
	}

	public void mark(IconRegister reg)
	{
		// Adds the mod's texture domain, so name is relative to it.
		icon = reg.func_94245_a("appeng:" + name);
	}

	public Icon get()
	{
		// Returns null until mark has run.
		return icon;
	}
}
