package app.meta;

import cx0.f0_2;
import cx0.g0_2;
import cx0.i0_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Has no elements, so every use is written bare; it applies only to type uses and type parameters.
 */
@f0_2({
  ClassTags.class,
  Label.class
})
@g0_2({
  i0_2.EXPLICIT_LOWER_BOUND,
  i0_2.EXPLICIT_UPPER_BOUND
})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface Contracts {
}
