/*
 * Type-level annotation like ComponentHost but with default CLASS retention; Hilt treats it as
 * root input.
 */
package app.entrypoint;

import dagger.hilt.GeneratesRootInput;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@GeneratesRootInput
public @interface ComponentOwner {
  Class<?> value() default Void.class;
}
