/*
 * Defines the default qualifier of the hierarchy under PlainTypeMarker. The checker gives it to
 * all eight primitive kinds, String and Void, and to exception parameters and upper bounds. It is
 * also the upper bound assumed for String and the primitives. TypeMarker sits below it as the
 * bottom.
 */
package app.scanner.di;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeKind;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.TypeUseLocation;
import org.checkerframework.framework.qual.UpperBoundFor;
import org.checkerframework.framework.qual.JavaExpression;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * DefaultQualifierInHierarchy is legal here as well as on DefaultQualifier because the two belong
 * to separate hierarchies, each with one default.
 */
@SubtypeOf(PlainTypeMarker.class)
@DefaultFor(
        typeKinds = {
                TypeKind.BOOLEAN,
                TypeKind.BYTE,
                TypeKind.CHAR,
                TypeKind.DOUBLE,
                TypeKind.FLOAT,
                TypeKind.INT,
                TypeKind.LONG,
                TypeKind.SHORT
        },
        types = {String.class, Void.class},
        value = {TypeUseLocation.EXCEPTION_PARAMETER, TypeUseLocation.UPPER_BOUND}
)
@DefaultQualifierInHierarchy
@UpperBoundFor(
        types = {String.class},
        typeKinds = {
                TypeKind.BOOLEAN,
                TypeKind.BYTE,
                TypeKind.CHAR,
                TypeKind.DOUBLE,
                TypeKind.FLOAT,
                TypeKind.INT,
                TypeKind.LONG,
                TypeKind.SHORT
        }
)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface StringValues {
    // JavaExpression makes the checker parse each string as a Java expression and adapt it to the
    // call site; the empty default means no expressions.
    @JavaExpression
    String[] value() default {};
}
