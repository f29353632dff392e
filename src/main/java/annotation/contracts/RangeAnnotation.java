/*
 * Type-use annotation with two required long members, from and to; neither has a default, so every
 * use must supply both.
 */
package annotation.contracts;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE_USE)
public @interface RangeAnnotation {

    long from();

    long to();
}
