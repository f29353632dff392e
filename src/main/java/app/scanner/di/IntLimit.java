package app.scanner.di;

import cx0.f0_2;
import cx0.g0_2;
import cx0.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * TYPE_USE only, so it annotates a use of a type, never a declaration.
 */
@f0_2(PlainTypeMarker.class)
@g0_2({i0_2.RECEIVER, i0_2.PARAMETER,
        i0_2.RETURN})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE})
public @interface IntLimit {
    // A use that gives no number reads back as -1.
    int value() default -1;
}
