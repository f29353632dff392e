/*
 * Runtime annotation carrying QualifierMarker and one string value.
 */
package app.di.core;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@QualifierMarker
public @interface QualifierName {
    /**
     * Defaults to the empty string when the value is omitted.
     */
    String value() default "";
}
