/*
 * Base proxy whose rendering setup does nothing; the client subclass overrides it.
 */
package zalveza.mods.barrels.proxy;

public class Proxy {
	public void initializeRendering() {
		
	}
}
