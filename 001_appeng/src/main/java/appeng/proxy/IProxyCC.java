package appeng.proxy;

/** Its proxy only shows, by being built, that the other mod is there. */
public interface IProxyCC
{
}
