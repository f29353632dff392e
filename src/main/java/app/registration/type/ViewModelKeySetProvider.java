package app.registration.type;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@x_2
@w_2(
        value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
public final class ViewModelKeySetProvider implements h_2<Boolean> {
  public static ViewModelKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean readEnabled() {
    return ViewModelModules.BooleanModule.isEnabled();
  }

  @Override
  public Boolean get() {
    return readEnabled();
  }

  /**
   * Created when getInstance is first called, so create() always returns the same instance.
   */
  private static final class InstanceHolder {
    private static final ViewModelKeySetProvider instance = new ViewModelKeySetProvider();

    static ViewModelKeySetProvider getInstance() {
      return instance;
    }
  }
}
