/*
 * Root of a Checker Framework qualifier hierarchy, since its empty SubtypeOf list names no
 * supertype; it is the default on local and resource variables and carries a runtime-visible Class
 * value defaulting to Object.class.
 */
package annotation.types;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeUseLocation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@org.checkerframework.framework.qual.DefaultFor({TypeUseLocation.LOCAL_VARIABLE, TypeUseLocation.RESOURCE_VARIABLE})
@SubtypeOf({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface DefaultClassAnnotation {

    Class<?> value() default Object.class;

}
