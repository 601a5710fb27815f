/*
 * A tile with an integer priority that can be read and set.
 */
package appeng.api.me.tiles;

public interface IPriorityTile
{
	int getPriority();

	void setPriority(int p);
}
