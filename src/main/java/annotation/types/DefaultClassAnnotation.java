package annotation.types;

import cx0.f0_2;
import cx0.i0_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@cx0.e_2({i0_2.LOCAL_VARIABLE, i0_2.RESOURCE_VARIABLE})
@f0_2({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface DefaultClassAnnotation {

    // Defaults to Object.class, so the annotation may be written without any argument.
    Class<?> value() default Object.class;

}
