/*
 * A single callback that receives a cell index.
 */
package appeng.interfaces;

public interface ICellFeedBack
{
	void updateCellIndex(int cellIndex);
}
