/*
 * Declares a Checker Framework qualifier below NullableTypeUse that is the default in its
 * hierarchy and is hidden from diagnostics; its empty target means source code cannot write it
 * explicitly.
 */
package app.annotations9;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({NullableTypeUse.class})
@DefaultQualifierInHierarchy
@InvisibleQualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface MarkerNickname {
}
