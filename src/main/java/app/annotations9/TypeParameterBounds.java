/*
 * Declares the top qualifier of a separate Checker Framework hierarchy, which is also that
 * hierarchy's default. DefaultFor also names the Void type and the upper and lower bound locations
 * as places where the checker applies it without it being written.
 */
package app.annotations9;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@DefaultFor(
   types = Void.class,
   value = {TypeUseLocation.UPPER_BOUND, TypeUseLocation.LOWER_BOUND}
)
@SubtypeOf({})
@DefaultQualifierInHierarchy
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
public @interface TypeParameterBounds {
}
