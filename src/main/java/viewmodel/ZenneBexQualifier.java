/*
 * Dagger qualifier for methods, parameters and fields, kept in class files but not at runtime; it
 * has no members.
 */
package viewmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import java.lang.annotation.Documented;

@javax.inject.Qualifier
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
@Documented
public @interface ZenneBexQualifier {
}
