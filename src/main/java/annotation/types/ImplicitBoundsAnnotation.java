package annotation.types;

import cx0.f0_2;
import cx0.h_2;
import cx0.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retained at runtime, allowed on type uses and type parameters, and declares no elements.
 */
@cx0.e_2({i0_2.IMPLICIT_UPPER_BOUND, i0_2.IMPLICIT_LOWER_BOUND, i0_2.EXCEPTION_PARAMETER})
@f0_2(DefaultClassAnnotation.class)
@h_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ImplicitBoundsAnnotation {
}
