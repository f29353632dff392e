package app.download.history;

import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class HiltKeySetEnabledProvider implements pj0.h_2<Boolean> {

  /**
   * Created once, on the first getInstance call, by JVM class initialization.
   */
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
    // Boxes the flag, which is always true.
    return isEnabled();
  }
}
