package app.liveliness;

import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class KeySetProvider implements pj0.h_2<Boolean> {
  // Holder idiom: INSTANCE is created on the first create() call, and class initialisation makes
  // that thread-safe.
  private static final class InstanceHolder {
    private static final KeySetProvider INSTANCE = new KeySetProvider();
  }

  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static KeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  // Reads the module flag directly, so this provider can't report a value different from
  // ViewModelModule.
  public static boolean isKeySetEnabled() {
    return ViewModelModule.EnabledFlagModule.isEnabled();
  }
}
