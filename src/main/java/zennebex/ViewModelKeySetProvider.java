/*
 * Dagger factory for the boolean KeySet entry: get hands back the value of
 * ViewModelModule.ProvidesModule.isEnabled, and create always returns one shared instance.
 */
package zennebex;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.instance();
  }

  public static boolean isKeySetEnabled() {
    return ViewModelModule.ProvidesModule.isEnabled();
  }

  /**
   * The JVM loads this holder only on first use, so the single instance is created lazily, exactly
   * once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    static ViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
