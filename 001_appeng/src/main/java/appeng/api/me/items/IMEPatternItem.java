/*
 * A pattern item reports whether it is encoded and gives a type name.
 */
package appeng.api.me.items;

public interface IMEPatternItem
{
	boolean isEncoded();

	String Type();
}
