/*
 * Accepts comparison providers typed only as Object, so no interface is checked at compile time.
 */
package appeng.api;

public interface ISpecialComparisonRegistry
{
	void addComparisonProvider(Object provider);
}
