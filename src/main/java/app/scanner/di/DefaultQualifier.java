/*
 * Defines the top qualifier of a Checker Framework hierarchy, with QualifierMarker beneath it.
 * Types without a qualifier in that hierarchy default to it, the null literal gets it, and it is
 * the default for Void as a lower bound.
 */
package app.scanner.di;

import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.LiteralKind;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An empty Target means it can't be written in source, and InvisibleQualifier keeps it out of
 * checker messages.
 */
@Documented
@DefaultFor(
        types = {Void.class},
        value = {TypeUseLocation.LOWER_BOUND}
)
@SubtypeOf({})
@DefaultQualifierInHierarchy
@QualifierForLiterals(LiteralKind.NULL)
@InvisibleQualifier
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultQualifier {
}
