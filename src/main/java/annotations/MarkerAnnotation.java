package annotations;

import gp0.ConnectMode;

/**
 * Carries the ConnectMode annotation and declares no members of its own.
 */
@ConnectMode
interface MarkerAnnotation {
}
