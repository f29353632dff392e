/*
 * Declares the root of the hierarchy that holds NullableTypeUse and MarkerNickname; it has no
 * supertype and can be written only on type uses.
 */
package app.annotations9;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE})
public @interface TypeUseQualifier {
}
