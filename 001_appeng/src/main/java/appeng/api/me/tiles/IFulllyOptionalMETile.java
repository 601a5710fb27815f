/*
 * Marker sub-interface of IOptionalMETile that adds no methods.
 */
package appeng.api.me.tiles;

public interface IFulllyOptionalMETile extends IOptionalMETile
{
}
