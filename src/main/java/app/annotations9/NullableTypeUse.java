/*
 * Declares a type-use qualifier, kept at runtime, placed directly below TypeUseQualifier and above
 * the default MarkerNickname in that hierarchy.
 */
package app.annotations9;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({TypeUseQualifier.class})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE})
public @interface NullableTypeUse {
}
