/*
 * Declares a runtime-retained qualifier for type uses and type parameters, which SubtypeOf places
 * directly below TypeUseAnnotation in the qualifier hierarchy.
 */
package app.annotations7;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Documented
@SubtypeOf(TypeUseAnnotation.class)
public @interface TypeUseMarker {}
