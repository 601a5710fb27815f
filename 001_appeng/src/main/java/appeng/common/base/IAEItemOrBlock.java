package appeng.common.base;

/** Marks the mod's own blocks and items (checked against the ids in the config). */
public interface IAEItemOrBlock
{
}
