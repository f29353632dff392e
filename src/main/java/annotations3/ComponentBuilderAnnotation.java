package annotations3;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the builder and the component of the annotated type.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface ComponentBuilderAnnotation {

    /**
     * Both values default to empty strings. CLASS retention hides them from runtime reflection.
     */
    public String builder() default "";

    public String component() default "";
}
