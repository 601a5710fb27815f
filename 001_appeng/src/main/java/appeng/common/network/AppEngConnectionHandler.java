package appeng.common.network;

import cpw.mods.fml.common.network.IConnectionHandler;

/** Registered for connection events; the mod acts on none of them. */
public class AppEngConnectionHandler implements IConnectionHandler
{
}
