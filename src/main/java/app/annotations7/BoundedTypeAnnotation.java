package app.annotations7;

import cx0.e_2;
import cx0.f0_2;
import cx0.g0_2;
import cx0.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Same retention and targets as TypeUseMarker, which f0_2 names here; e_2 and g0_2 take i0_2 bound
 * constants.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@f0_2(TypeUseMarker.class)
@e_2(i0_2.LOWER_BOUND)
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
public @interface BoundedTypeAnnotation {}
