package dw0;

import cx0.f0_2;
import cx0.g0_2;
import cx0.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Its f0_2 list is empty, unlike the siblings that point at g_2. It is still retained at runtime
 * on type uses.
 */
@cx0.e_2(i0_2.LOWER_BOUND)
@f0_2({})
@g0_2({
    i0_2.EXPLICIT_LOWER_BOUND,
    i0_2.EXPLICIT_UPPER_BOUND
})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface f_2 {}
