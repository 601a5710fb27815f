// Stand-in for Minecraft's ServerConfigurationManager: the players on the server.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

public class ServerConfigurationManager {
    /** playerEntityList (EntityPlayerMP) */
    public final List field_72404_b = new ArrayList();
}
