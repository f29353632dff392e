/*
 * Declares a qualifier directly below Bounds that can be written on type uses and type parameters
 * and carries an integer rank.
 */
package app.annotations8;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(Bounds.class)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Rank {
    // Written as @Rank with no argument, the rank is 0.
    int value() default 0;
}
