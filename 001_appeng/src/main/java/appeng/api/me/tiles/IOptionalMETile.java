/*
 * A tile that reports whether it is enabled.
 */
package appeng.api.me.tiles;

public interface IOptionalMETile
{
	boolean isEnabled();
}
