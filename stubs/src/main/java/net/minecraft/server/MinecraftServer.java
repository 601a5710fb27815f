// Stand-in for Minecraft's server: only its player list.
package net.minecraft.server;

import net.minecraft.server.management.ServerConfigurationManager;

public class MinecraftServer {
    private final ServerConfigurationManager players = new ServerConfigurationManager();

    /** getConfigurationManager */
    public ServerConfigurationManager func_71203_ab() {
        return players;
    }
}
