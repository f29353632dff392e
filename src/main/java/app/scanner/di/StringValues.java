package app.scanner.di;

import cx0.e_2;
import cx0.f0_2;
import cx0.h0_2;
import cx0.h_2;
import cx0.i0_2;
import cx0.k0_2;
import cx0.r_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Allowed on type uses and type parameters, and kept at runtime so reflection over annotated types
 * can read it.
 */
@f0_2(PlainTypeMarker.class)
@e_2(
        typeKinds = {
                h0_2.BOOLEAN,
                h0_2.BYTE,
                h0_2.CHAR,
                h0_2.DOUBLE,
                h0_2.FLOAT,
                h0_2.INT,
                h0_2.LONG,
                h0_2.SHORT
        },
        types = {String.class, Void.class},
        value = {i0_2.EXCEPTION_PARAMETER, i0_2.UPPER_BOUND}
)
@h_2
@k0_2(
        types = {String.class},
        typeKinds = {
                h0_2.BOOLEAN,
                h0_2.BYTE,
                h0_2.CHAR,
                h0_2.DOUBLE,
                h0_2.FLOAT,
                h0_2.INT,
                h0_2.LONG,
                h0_2.SHORT
        }
)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface StringValues {
    // Defaults to an empty array, so a bare @StringValues carries no strings rather than null.
    @r_2
    String[] value() default {};
}
