package appeng.me.block;

import appeng.common.base.AppEngMultiBlock;
import appeng.common.base.AppEngSubBlock;

/** The cables and buses: thin, so not opaque. */
public class BlockCableBase extends AppEngSubBlock
{
	public BlockCableBase(AppEngMultiBlock mb) {
		super( mb );
	}

	@Override
	public boolean isOpaqueCube()
	{
		// Not opaque, so the faces of blocks behind a cable are still rendered.
		return false;
	}
}
