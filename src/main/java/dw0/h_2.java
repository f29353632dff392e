/*
 * Default qualifier of its hierarchy and the default for exception parameters, placed under g_2.
 * Its empty Target means it cannot be written on any element in source.
 */
package dw0;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@org.checkerframework.framework.qual.DefaultFor(TypeUseLocation.EXCEPTION_PARAMETER)
@SubtypeOf(g_2.class)
@org.checkerframework.framework.qual.DefaultQualifierInHierarchy
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface h_2 {}
