/*
 * Type-use annotation kept in class files that carries one optional non-localizable string, value,
 * with an empty default.
 */
package annotation.contracts;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE_USE)
public @interface ValueTypeAnnotation {

    @org.jetbrains.annotations.NonNls
    String value() default "";
}
