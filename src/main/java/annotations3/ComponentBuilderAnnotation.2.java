/*
 * Annotation carrying a component class name or a builder class name.
 */
package annotations3;

public @interface ComponentBuilderAnnotation {
    String component() default "";

    String builder() default "";
}
