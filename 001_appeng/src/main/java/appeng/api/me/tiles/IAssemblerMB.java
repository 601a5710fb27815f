package appeng.api.me.tiles;

import appeng.api.me.util.IAssemblerCluster;

public interface IAssemblerMB
{
	IAssemblerCluster getCluster();

	boolean isComplete();

	/**
	 * instance tags one pass, and markViewed lets tiles already visited be skipped.
	 */
	void calculateMultiblock(long instance);

	void updateStatus(IAssemblerCluster cluster);

	/** Marks the tile seen in this pass; returns the previous mark. */
	long markViewed(long instance);
}
