package app.entrypoint;

import app.hilt.annotations.AnnotationTargetMarker;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@AnnotationTargetMarker
public @interface ComponentOwner {
  Class<?> value() default Void.class;
}
