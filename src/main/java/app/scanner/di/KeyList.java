/*
 * Declares an unconditional postcondition for the Checker Framework. After the annotated method or
 * constructor returns normally, each listed Java expression carries QualifierMarker. Overrides
 * inherit it, and repeated uses are collected in KeyListContainer.
 */
package app.scanner.di;

import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.PostconditionAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@InheritedAnnotation
@PostconditionAnnotation(
        qualifier = QualifierMarker.class
)
@Documented
@Repeatable(KeyList.KeyListContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface KeyList {
    // Each string is parsed as a Java expression, such as a field access, and every one of them
    // receives the qualifier.
    String[] value();

    @InheritedAnnotation
    @PostconditionAnnotation(
            qualifier = QualifierMarker.class
    )
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface KeyListContainer {
        KeyList[] value();
    }
}
