// Stand-in for Minecraft's StepSound (obfuscated name ape): only a type here; there is no sound.
package unnamed;

public class ape {
}
