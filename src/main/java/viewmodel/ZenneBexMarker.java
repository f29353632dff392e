/*
 * Package-private Dagger module with no members, so it declares no bindings.
 */
package viewmodel;

import dagger.Module;

@Module
interface ZenneBexMarker {
}
