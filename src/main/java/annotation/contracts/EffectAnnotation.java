/*
 * Annotation for methods and constructors, kept in class files only, carrying a pure flag that
 * defaults to false and two non-localizable strings, mutates and value, with empty defaults so
 * callers may omit them.
 */
package annotation.contracts;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface EffectAnnotation {

    boolean pure() default false;

    @org.jetbrains.annotations.NonNls
    String mutates() default "";

    @org.jetbrains.annotations.NonNls
    String value() default "";
}
