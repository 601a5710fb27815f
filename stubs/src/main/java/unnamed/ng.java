// Stand-in for Minecraft's EntityLiving (obfuscated name ng): only what the mods use.
package unnamed;

public class ng extends mp {
    public ng(aab world) {
        super(world);
    }

    /** rotationYaw */
    public float A;
    /** yOffset */
    public float N;
}
