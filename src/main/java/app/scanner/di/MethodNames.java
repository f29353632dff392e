/*
 * Declares a Checker Framework precondition: before each call, every listed expression must
 * already carry QualifierMarker; it is neither repeatable nor inherited.
 */
package app.scanner.di;

import org.checkerframework.framework.qual.PreconditionAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@PreconditionAnnotation(
        qualifier = QualifierMarker.class
)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodNames {
    String[] value();
}
