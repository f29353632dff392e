package submission;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class StateKeySetProvider implements h_2<Boolean> {
  /**
   * Always returns the shared instance, created lazily when the holder class first loads.
   */
  public static StateKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideEnabled() {
    return StateModule.StateFlagModule.isEnabled();
  }

  @Override
  public Boolean get() {
    // Boxes a constant, so the value is always true.
    return provideEnabled();
  }

  private static final class InstanceHolder {
    private static final StateKeySetProvider instance = new StateKeySetProvider();

    static StateKeySetProvider getInstance() {
      return instance;
    }
  }
}
