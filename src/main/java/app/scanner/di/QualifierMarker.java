/*
 * Declares a qualifier directly below DefaultQualifier that can't be written in source; the pre-
 * and postcondition annotations assign it.
 */
package app.scanner.di;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.InvisibleQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@SubtypeOf(DefaultQualifier.class)
@InvisibleQualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface QualifierMarker {
}
