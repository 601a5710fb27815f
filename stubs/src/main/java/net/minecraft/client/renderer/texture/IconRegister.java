// Stand-in for Minecraft's IconRegister: only what the mods use (nothing is drawn).
package net.minecraft.client.renderer.texture;

import net.minecraft.util.Icon;

public interface IconRegister {
    /** registerIcon */
    Icon func_94245_a(String name);
}
