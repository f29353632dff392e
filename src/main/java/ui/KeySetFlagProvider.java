/*
 * Dagger factory for the Boolean that Hilt stores in its view-model key set. get() and
 * isFlagEnabled() both return ViewModelModule.FlagProvider.isEnabled(), and one shared factory
 * lives in InstanceHolder.
 */
package ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class KeySetFlagProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isFlagEnabled();
  }

  public static KeySetFlagProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static boolean isFlagEnabled() {
    return ViewModelModule.FlagProvider.isEnabled();
  }

  /**
   * The holder class is loaded only on first use, so INSTANCE is created lazily and just once.
   */
  private static final class InstanceHolder {
    private static final KeySetFlagProvider INSTANCE = new KeySetFlagProvider();

    static KeySetFlagProvider getInstance() {
      return INSTANCE;
    }
  }
}
