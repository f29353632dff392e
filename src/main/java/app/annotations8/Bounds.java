package app.annotations8;

import qualifiers.BoundKind;
import qualifiers.BoundKinds;
import qualifiers.Repeatable;
import qualifiers.Stable;
import qualifiers.Internal;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker without elements that Description, TypeMarker and Rank name as their repeatable
 * container. It is kept at runtime for type uses.
 */
@Repeatable({})
@BoundKinds({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@Stable
@Internal
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Bounds {}
