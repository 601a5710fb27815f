// Stand-in for FML's @SidedProxy: the loader fills the field with the client class (the program is the client).
package cpw.mods.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SidedProxy {
    String clientSide() default "";
    /**
     * Never read here; FML uses it on servers.
     */
    String serverSide() default "";
}
