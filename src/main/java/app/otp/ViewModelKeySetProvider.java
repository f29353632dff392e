/*
 * Supplies the Boolean registered under the Hilt view model key set qualifier. Both get and
 * isEnabled return ViewModelModule.EnabledFlagModule.isEnabled(), which yields true.
 */
package app.otp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static ViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean isEnabled() {
    return ViewModelModule.EnabledFlagModule.isEnabled();
  }

  /**
   * The holder class is loaded on the first create() call, so the single shared factory is built
   * lazily.
   */
  private static final class InstanceHolder {
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    static ViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
