package app.annotations7;

import cx0.f0_2;
import cx0.h_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Also a runtime type-use annotation, but here f0_2 gets an empty array.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@h_2
@f0_2({})
public @interface TypeUseAnnotation {}
