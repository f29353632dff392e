/*
 * Declares a required string value that may be placed on fields and methods; it is kept in class
 * files but cannot be read by runtime reflection.
 */
package app.annotations4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface NamedMember {
    String value();
}
