/*
 * Dagger factory for the key-set entry of ZalviViaViewModel: get returns
 * ViewModelModule.AlwaysEnabledProvider.enabled(), which is always true, and create always returns
 * one shared instance.
 */
package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HiltKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static HiltKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ViewModelModule.AlwaysEnabledProvider.enabled();
  }

  /**
   * The JVM initializes this holder once, on the first create call, so the instance is built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final HiltKeySetProvider INSTANCE = new HiltKeySetProvider();
  }
}
