package appeng.api.me.tiles;

public interface IColoredMETile
{
	/** Cable colours; the index is the colour number. */
	String[] Colors = { "Blue", "Black", "White", "Brown", "Red", "Yellow", "Green" };

	boolean isColored();

	/**
	 * color indexes Colors, so valid values run from 0 to 6.
	 */
	void setColor(int color);

	int getColor();
}
