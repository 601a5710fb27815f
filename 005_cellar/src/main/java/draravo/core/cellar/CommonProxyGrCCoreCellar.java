/*
 * Default proxy whose initRenders does nothing; the client subclass overrides it.
 */
package draravo.core.cellar;

public class CommonProxyGrCCoreCellar
{
	public void initRenders() {}
}
