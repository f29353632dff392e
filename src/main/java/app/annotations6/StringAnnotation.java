/*
 * Declares a method-only annotation carrying one String, kept at runtime and documented.
 */
package app.annotations6;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.meta.ValueCarrying;

@ValueCarrying
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface StringAnnotation {
    // Has no default, so each use must give text, for example @StringAnnotation("x"); a
    // compile-time constant is required.
    String value();
}
