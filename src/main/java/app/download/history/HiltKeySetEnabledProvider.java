/*
 * Dagger factory supplying the Boolean for the HiltViewModelMap key-set entry of the download
 * history view model. One shared instance comes from a holder class that the JVM initialises on
 * first access, and each get() returns the flag from ViewModelModule.FlagHolder, which is always
 * true.
 */
package app.download.history;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HiltKeySetEnabledProvider implements dagger.internal.Factory<Boolean> {

  private static final class InstanceHolder {
    private static final HiltKeySetEnabledProvider instance = new HiltKeySetEnabledProvider();
    static HiltKeySetEnabledProvider getInstance() {
      return instance;
    }
  }

  public static HiltKeySetEnabledProvider getInstance() {
    return InstanceHolder.getInstance();
  }

  public static boolean isEnabled() {
    return ViewModelModule.FlagHolder.isEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }
}
