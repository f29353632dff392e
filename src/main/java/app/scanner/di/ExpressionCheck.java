/*
 * Declares a conditional postcondition for the Checker Framework. When the annotated method or
 * constructor returns the value given by result, each Java expression listed in expression is
 * treated as carrying QualifierMarker. Overrides inherit it, and several uses on one method are
 * gathered into the nested container.
 */
package app.scanner.di;

import org.checkerframework.framework.qual.ConditionalPostconditionAnnotation;
import org.checkerframework.framework.qual.InheritedAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ConditionalPostconditionAnnotation(
        qualifier = QualifierMarker.class
)
@InheritedAnnotation
@Documented
@Repeatable(ExpressionCheck.ExpressionCheckContainer.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ExpressionCheck {
    String[] expression();

    // Only a return equal to this flag grants the qualifier; the other outcome tells the checker
    // nothing about the expressions.
    boolean result();

    @ConditionalPostconditionAnnotation(
            qualifier = QualifierMarker.class
    )
    @InheritedAnnotation
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @interface ExpressionCheckContainer {
        ExpressionCheck[] value();
    }
}
