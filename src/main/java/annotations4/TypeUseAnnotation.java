package annotations4;

import cx0.f0_2;
import cx0.q_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Dropped by the compiler, so reflection never sees it; applies to type uses and type parameters.
 */
@f0_2({})
@cx0.h_2
@q_2
@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeUseAnnotation {
}
