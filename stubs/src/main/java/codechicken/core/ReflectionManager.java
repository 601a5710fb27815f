// Stand-in for CodeChickenCore's ReflectionManager: only what the mods use.
package codechicken.core;

import java.lang.reflect.Field;

public class ReflectionManager {
    /** Reads the field with the given declaration index; primitives come back boxed. */
    @SuppressWarnings("unchecked")
    public static <R> R getField(Class<?> clazz, Class<R> fieldType, Object instance, int fieldIndex) throws IllegalAccessException {
        Field f = clazz.getDeclaredFields()[fieldIndex];
        f.setAccessible(true);
        return (R) f.get(instance);
    }
}
