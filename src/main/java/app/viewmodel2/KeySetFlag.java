/*
 * Dagger factory for the Boolean that ViewModelModule.EnabledFlag contributes to the Hilt
 * view-model key set. get and isEnabled both return EnabledFlag.isEnabled, which is always true.
 */
package app.viewmodel2;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class KeySetFlag implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static KeySetFlag create() {
    // InstanceHolder delays creating the single stateless instance until create is first called,
    // relying on class initialization for thread safety.
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ViewModelModule.EnabledFlag.isEnabled();
  }

  private static final class InstanceHolder {
    private static final KeySetFlag INSTANCE = new KeySetFlag();
  }
}
