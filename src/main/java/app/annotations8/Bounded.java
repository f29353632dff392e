package app.annotations8;

import qualifiers.BoundKind;
import qualifiers.BoundKinds;
import qualifiers.Internal;
import qualifiers.Repeatable;
import qualifiers.Variance;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker without elements for type uses and type parameters, kept at runtime. Its meta-annotations
 * come from the qualifiers package.
 */
@Variance(BoundKind.LOWER_BOUND)
@Repeatable({Rank.class, Description.class})
@BoundKinds({BoundKind.EXPLICIT_LOWER_BOUND, BoundKind.EXPLICIT_UPPER_BOUND})
@Internal
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface Bounded {}
