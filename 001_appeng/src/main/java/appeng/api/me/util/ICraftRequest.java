/*
 * Marker type for a crafting request; it declares no methods.
 */
package appeng.api.me.util;

public interface ICraftRequest
{
}
