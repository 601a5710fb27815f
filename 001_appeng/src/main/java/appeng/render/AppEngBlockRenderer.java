package appeng.render;

import appeng.common.base.AppEngTile;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.client.registry.RenderingRegistry;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Icon;
import net.minecraft.world.IBlockAccess;

/** Draws the mod's blocks through their tiles; a texture or brightness override applies while set (null / negative is none). */
public class AppEngBlockRenderer implements ISimpleBlockRenderingHandler
{
	/**
	 * Taken once per instance, so each instance claims a new render id.
	 */
	final int renderId = RenderingRegistry.getNextAvailableRenderId();
	public Icon overrideTexture;
	public int overrideBrightness = -1;

	/**
	 * The block argument is ignored; the icon applies to every block until set back to null.
	 */
	public void setOverrideBlockTexture(Block b, Icon i)
	{
		overrideTexture = i;
	}

	/** Not called: shouldRender3DInInventory is false, so in the inventory the blocks show as their item icons. */
	@Override
	public void renderInventoryBlock(Block block, int meta, int modelId, RenderBlocks renderer)
	{
	}

	@Override
	public boolean renderWorldBlock(IBlockAccess w, int x, int y, int z, Block block, int modelId, RenderBlocks renderer)
	{
		TileEntity te = w.func_72796_p( x, y, z );
		// Tiles of the mod draw themselves; any other position falls back to the default drawing.
		if ( te instanceof AppEngTile )
			return ((AppEngTile) te).renderWorldBlock( w, x, y, z, block, modelId, renderer );
		return AppEngTile.defaultRenderWorldBlock( w, x, y, z, block, modelId, renderer );
	}

	@Override
	public boolean shouldRender3DInInventory()
	{
		return false;
	}

	@Override
	public int getRenderId()
	{
		return renderId;
	}
}
