/*
 * Declares a precondition: before a call, the expressions in value must carry ClassTags, with
 * methods giving the qualifier's argument; default class retention applies.
 */
package app.meta;

import org.checkerframework.framework.qual.QualifierArgument;
import org.checkerframework.framework.qual.PreconditionAnnotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@PreconditionAnnotation(qualifier = ClassTags.class)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @interface MethodMatch {

    @QualifierArgument("value")
    String[] methods();

    String[] value();
}
