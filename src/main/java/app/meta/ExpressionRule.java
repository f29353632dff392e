/*
 * Declares a Checker Framework conditional postcondition on methods and constructors. When the
 * method returns the value given in result, each listed expression carries ClassTags, and the
 * methods element supplies that qualifier's value argument.
 */
package app.meta;

import org.checkerframework.framework.qual.QualifierArgument;
import org.checkerframework.framework.qual.InheritedAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Repeatable(ExpressionRule.ExpressionRules.class)
@org.checkerframework.framework.qual.ConditionalPostconditionAnnotation(qualifier = ClassTags.class)
@InheritedAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface ExpressionRule {

    // Container that lets the rule repeat on one method; it carries the same postcondition
    // meta-annotations, so repeated rules are read the same way.
    @org.checkerframework.framework.qual.ConditionalPostconditionAnnotation(qualifier = ClassTags.class)
    @InheritedAnnotation
    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    public @interface ExpressionRules {
        ExpressionRule[] value();
    }

    String[] expression();

    @QualifierArgument("value")
    String[] methods();

    boolean result();
}
