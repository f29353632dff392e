/*
 * Declares a qualifier directly below TypeParameterBounds that can be written on type uses and on
 * type parameter declarations, and is kept at runtime.
 */
package app.annotations9;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({TypeParameterBounds.class})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeParameterQualifier {
}
