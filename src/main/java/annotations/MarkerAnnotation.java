package annotations;

import javax.annotation.CheckReturnValue;

/**
 * Carries the CheckReturnValue annotation and declares no members of its own.
 */
@CheckReturnValue
interface MarkerAnnotation {
}
