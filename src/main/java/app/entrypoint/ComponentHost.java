/*
 * Type-level annotation, kept at runtime, that Hilt treats as root input; value names a class and
 * defaults to Void.
 */
package app.entrypoint;

import dagger.hilt.GeneratesRootInput;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@GeneratesRootInput
public @interface ComponentHost {
  Class<?> value() default Void.class;
}
