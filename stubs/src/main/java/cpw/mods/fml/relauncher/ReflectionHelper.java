// Stand-in for FML's ReflectionHelper: only what the mods use.
package cpw.mods.fml.relauncher;

public class ReflectionHelper {
    /** The first of the named classes that loads; a RuntimeException when none does. */
    public static Class<?> getClass(ClassLoader loader, String... names) {
        for (String name : names) {
            try {
                return Class.forName(name, false, loader);
            } catch (ClassNotFoundException e) {
            }
        }
        // FML throws UnableToFindClassException here instead.
        throw new RuntimeException("None of the classes found: " + String.join(", ", names));
    }
}
