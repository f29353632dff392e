package app.scanner.di;

import cx0.y_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Not repeatable, so a method or constructor can carry it at most once, and value must always be
 * given.
 */
@y_2(
        qualifier = QualifierMarker.class
)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodNames {
    String[] value();
}
