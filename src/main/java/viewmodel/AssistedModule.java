/*
 * Type annotation kept in class files but not at runtime; assistedFactory names a class and
 * defaults to Object.class.
 */
package viewmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@dagger.hilt.GeneratesRootInput
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface AssistedModule {
  Class<?> assistedFactory() default Object.class;
}
