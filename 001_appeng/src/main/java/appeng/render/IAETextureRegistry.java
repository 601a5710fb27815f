package appeng.render;

/** A set of the mod's icons, marked by AppEngTextureRegistry.loadTextures. */
public interface IAETextureRegistry
{
	void setMarked();
}
