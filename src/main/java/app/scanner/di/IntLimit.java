/*
 * Declares a type-use qualifier placed below PlainTypeMarker that may be written only on
 * receivers, parameters and return types.
 */
package app.scanner.di;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(PlainTypeMarker.class)
@TargetLocations({TypeUseLocation.RECEIVER, TypeUseLocation.PARAMETER,
        TypeUseLocation.RETURN})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE})
public @interface IntLimit {
    // -1 is the value taken when a use writes no argument.
    int value() default -1;
}
