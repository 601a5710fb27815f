// Stand-in for FML's IConnectionHandler: the stand-in has no connections, so no event reaches it.
package cpw.mods.fml.common.network;

public interface IConnectionHandler {
}
