/*
 * Runtime-retained marker annotation with no members, itself annotated with ScopeMarker.
 */
package app.di.core;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@ScopeMarker
public @interface ComponentMarker {
}
