// Stand-in for Minecraft's StepSound (obfuscated name ape): a named sound, never played.
package unnamed;

public class ape {
    public final String name;

    public ape(String name) {
        this.name = name;
    }
}
