/*
 * Marker interface; Util.isAssemblerPattern treats any item implementing it as a pattern.
 */
package appeng.api.me.items;

public interface IAssemblerPatternItem
{
}
