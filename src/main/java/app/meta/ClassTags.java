package app.meta;

import cx0.f0_2;
import cx0.h_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@f0_2({})
@h_2
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ClassTags {
    // Defaults to an empty array, so an untagged use yields an empty array, never null.
    String[] value() default {};
}
