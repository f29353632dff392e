/*
 * Empty package-private marker interface whose method parameters default to non-null.
 */
package app.di.markers;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
interface AppComponentMarker {
}
