package appeng.me.tile;

/** An inventory held inside a tile; the tile tells its inventories apart by identity. */
public interface IInternalInventory
{
}
