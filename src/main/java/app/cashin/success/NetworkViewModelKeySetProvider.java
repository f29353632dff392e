/*
 * Supplies the Boolean KeySet entry for SuccessViewModel. Both get and isEnabled delegate to
 * NetworkViewModelModule.NetworkFlagModule.isEnabled, which returns true. getInstance returns one
 * shared instance.
 */
package app.cashin.success;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

/**
 * Provides the KeySet entry of {@link NetworkViewModelModule}.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NetworkViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static NetworkViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return NetworkViewModelModule.NetworkFlagModule.isEnabled();
  }

  /**
   * The JVM initializes this holder only when it is first touched, so the single instance is built
   * on the first getInstance call.
   */
  private static final class InstanceHolder {
    private static final NetworkViewModelKeySetProvider INSTANCE = new NetworkViewModelKeySetProvider();
  }
}
