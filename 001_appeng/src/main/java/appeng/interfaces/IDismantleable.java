package appeng.interfaces;

/** A sub-block a wrench can take apart. */
public interface IDismantleable
{
}
