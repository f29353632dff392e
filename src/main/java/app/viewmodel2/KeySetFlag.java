package app.viewmodel2;

import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
@e_2
public final class KeySetFlag implements h_2<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static KeySetFlag create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean isEnabled() {
    return ViewModelModule.EnabledFlag.isEnabled();
  }

  // The holder defers building the singleton until create() first touches it, and class
  // initialization runs only once.
  private static final class InstanceHolder {
    private static final KeySetFlag INSTANCE = new KeySetFlag();
  }
}
