/*
 * Opt-in marker for methods, types and annotations: at ERROR level, Android lint reports any use
 * that has not opted in as an error, and CLASS retention keeps it away from runtime reflection.
 */
package app.entrypoint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import androidx.annotation.RequiresOptIn;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
public @interface DeprecatedMarker {}
