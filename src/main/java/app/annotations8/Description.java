/*
 * Declares a qualifier directly below Bounds that carries a string value. Its empty target list
 * means it cannot be written directly on any declaration or type use.
 */
package app.annotations8;

import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(Bounds.class)
@InvisibleQualifier
@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Description {
    String value() default "";
}
