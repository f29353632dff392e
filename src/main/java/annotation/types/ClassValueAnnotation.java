/*
 * Checker Framework qualifier directly below DefaultClassAnnotation, for type uses and type
 * parameters, retained at runtime and carrying a Class value that defaults to Object.class.
 */
package annotation.types;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(DefaultClassAnnotation.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ClassValueAnnotation {

    Class<?> value() default Object.class;

}
