package zennebex;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class ViewModelKeySetProvider implements h_2<Boolean> {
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
   * Initialization-on-demand holder: INSTANCE is built once, on the first create(), under
   * class-initialization thread safety.
   */
  private static final class InstanceHolder {
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();

    static ViewModelKeySetProvider instance() {
      return INSTANCE;
    }
  }
}
