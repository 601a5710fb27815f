package appeng.slot;

/** A slot of the player's own inventory, shown in a machine's container. */
public interface ISlotPlayerSide
{
}
