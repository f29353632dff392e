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
 * Has no members. It may appear only on type uses and type parameters and remains readable at
 * runtime.
 */
@g0_2({i0_2.EXPLICIT_LOWER_BOUND, i0_2.EXPLICIT_UPPER_BOUND})
@f0_2({StringValues.class, IntLimit.class})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.TYPE_USE,
        ElementType.TYPE_PARAMETER,
})
public @interface TypeMarker {
}
