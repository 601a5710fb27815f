package appeng.api.me.tiles;

/** A grid member that does not pass the grid on to its neighbours. */
public interface INonSignalBlock
{
}
