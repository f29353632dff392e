/*
 * Supplies the KeySet boolean for ZenneBexRatingViewModel by delegating to
 * HiltViewModelModule.ProvidesEnabled.enabled, so get and provideKeySet both yield true. The
 * create method returns one shared instance kept in a nested holder class.
 */
package app.di3;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class KeySetProvider implements Factory<Boolean> {
  public static KeySetProvider create() {
    return InstanceHolder.instance();
  }

  public static boolean provideKeySet() {
    return HiltViewModelModule.ProvidesEnabled.enabled();
  }

  @Override
  public Boolean get() {
    return provideKeySet();
  }

  /**
   * The JVM initializes this holder class once, on the first call to instance, so INSTANCE is
   * built lazily and only once.
   */
  private static final class InstanceHolder {
    private static final KeySetProvider INSTANCE = new KeySetProvider();

    static KeySetProvider instance() {
      return INSTANCE;
    }
  }
}
