package hilt.android.optional;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marker annotation that may only be applied to types.
 */
@Target(ElementType.TYPE)
public @interface OptionalInjectEntryPoint {}
