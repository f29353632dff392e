/*
 * Declares the polymorphic qualifier of the Bounds hierarchy. It is usable on type uses and type
 * parameters, so a method's qualifier can follow the qualifiers of its arguments.
 */
package app.annotations8;

import org.checkerframework.framework.qual.PolymorphicQualifier;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
@PolymorphicQualifier(Bounds.class)
public @interface TypeMarker {}
