/*
 * Binds the client tile renderers when it is constructed. As a render-tick handler, it then clears
 * TileCableBase's shared Blinks collection. The cable renderer is bound only when cable animation
 * is enabled in the configuration.
 */
package appeng.render;

import appeng.common.AppEngConfiguration;
import appeng.me.basetiles.TileCableBase;
import appeng.me.tile.TileStorageMonitor;
import appeng.tech1.tile.TilePhantom;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.util.EnumSet;

public class MERenderEvents implements ITickHandler
{

	public MERenderEvents()
	{
		if ( AppEngConfiguration.gfxCableAnimation )
			ClientRegistry.bindTileEntitySpecialRenderer( TileCableBase.class, new RenderCableBase() );
		ClientRegistry.bindTileEntitySpecialRenderer( TileStorageMonitor.class, new RenderStorageMonitor() );
		ClientRegistry.bindTileEntitySpecialRenderer( TilePhantom.class, new RenderPhantom() );
	}

	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData)
	{
	}

	int TicksBetweenFlashes = 0;

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData)
	{
		// Nothing in this class raises TicksBetweenFlashes. While it is 0, Blinks is cleared at
		// the end of every render tick; a positive value delays the clear until the count reaches
		// 0.
		if ( TicksBetweenFlashes > 0 )
			--TicksBetweenFlashes;
		else
			TileCableBase.Blinks.clear();
	}

	@Override
	public EnumSet<TickType> ticks()
	{
		return EnumSet.of( TickType.RENDER );
	}

	@Override
	public String getLabel()
	{
		return "ME Render Event";
	}

}
