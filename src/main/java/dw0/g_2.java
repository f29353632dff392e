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
 * The f0_2 of most dw0 annotations names this type, so changing its meta-annotations affects all
 * of them.
 */
@cx0.e_2({i0_2.LOCAL_VARIABLE, i0_2.RESOURCE_VARIABLE})
@f0_2({})
@g0_2({
    i0_2.EXPLICIT_LOWER_BOUND,
    i0_2.EXPLICIT_UPPER_BOUND
})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface g_2 {}
