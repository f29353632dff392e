package app.di.markers;

import gp0.j_2;

/**
 * Empty marker interface that carries only its annotation.
 */
@j_2
interface AppComponentMarker {
}
