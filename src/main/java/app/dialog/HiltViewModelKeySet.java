/*
 * Supplies the Boolean for the Hilt ViewModel key-set entry by delegating to
 * ViewModelModule.BooleanModule.isEnabled, which returns true. create hands out one shared
 * instance, built lazily when the holder class first loads.
 */
package app.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HiltViewModelKeySet implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  public static HiltViewModelKeySet create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideEnabled() {
    return ViewModelModule.BooleanModule.isEnabled();
  }

  private static final class InstanceHolder {
    private static final HiltViewModelKeySet INSTANCE = new HiltViewModelKeySet();
  }
}
