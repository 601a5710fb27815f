/*
 * Named settings with string values: list the names, list a name's options, read one, set one, or
 * step to the next or previous option.
 */
package appeng.api.me.tiles;

import java.util.List;

public interface IConfigureableTile
{
	List getConfigurations();

	List getConfiguationOptions(String name);

	String getConfiguration(String name);

	/** Returns the old value. */
	String setConfiguration(String name, String value);

	String nextConfiguration(String name);

	String prevConfiguration(String name);
}
