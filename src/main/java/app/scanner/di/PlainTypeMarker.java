/*
 * Defines the top of a second qualifier hierarchy, since it has no supertypes; StringValues and
 * IntLimit are declared directly beneath it.
 */
package app.scanner.di;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.TYPE_USE,
        ElementType.TYPE_PARAMETER,
})
public @interface PlainTypeMarker {
}
