package app.entrypoint;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import app.led.LedState;

/**
 * Class retention keeps this in class files, but runtime reflection never sees it.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE, ElementType.ANNOTATION_TYPE})
@LedState(level = LedState.Level.ERROR)
public @interface DeprecatedMarker {}
