/*
 * Supplies the Boolean KeySet entry for LinkAcknowledgementViewModel. Both get and isEnabled
 * delegate to NotificationViewModelModule.NotificationFlagModule.isEnabled, which returns true.
 * getInstance returns one shared instance.
 */
package ui.linkaccount.acknowledge;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

/**
 * Provides the KeySet entry of {@link NotificationViewModelModule}.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NotificationViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static NotificationViewModelKeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return NotificationViewModelModule.NotificationFlagModule.isEnabled();
  }

  /**
   * The JVM initializes this nested holder only when it is first accessed, so the single instance
   * is created on the first getInstance call, not when the outer class loads.
   */
  private static final class InstanceHolder {
    private static final NotificationViewModelKeySetProvider INSTANCE = new NotificationViewModelKeySetProvider();
  }
}
