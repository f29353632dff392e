/*
 * Defines a qualifier below ClassTags in the same hierarchy that always needs one string value,
 * written on type uses or type parameters.
 */
package app.meta;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(value = {ClassTags.class})
@Retention(RetentionPolicy.RUNTIME)
@Target({
    ElementType.TYPE_USE,
    ElementType.TYPE_PARAMETER
})
public @interface Label {
   String value();
}
