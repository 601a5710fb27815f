// Stand-in for FML's ModLoader compatibility class (default package in the game): only what the mods use.
package unnamed;

import net.minecraft.client.Minecraft;

public class ModLoader {
    /**
     * One Minecraft made here, not FML's running game client.
     */
    private static final Minecraft MINECRAFT = new Minecraft();

    public static Minecraft getMinecraftInstance() {
        return MINECRAFT;
    }
}
