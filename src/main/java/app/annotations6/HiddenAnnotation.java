/*
 * Declares an element-free marker for methods, retained at runtime so reflective checks can see
 * it, and listed in generated docs.
 */
package app.annotations6;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface HiddenAnnotation {
}
