package app.di.screen;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@x_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@pj0.e_2
public final class ScreenKeySetFactory implements h_2<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static ScreenKeySetFactory create() {
    // Returns the same shared instance on every call; the factory holds no state.
    return InstanceHolder.instance();
  }

  public static boolean isEnabled() {
    return ScreenViewModelModule.ScreenKeySetEnabledModule.provideEnabled();
  }

  /**
   * Holder idiom: INSTANCE is created on first use, and JVM class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final ScreenKeySetFactory INSTANCE = new ScreenKeySetFactory();

    static ScreenKeySetFactory instance() {
      return INSTANCE;
    }
  }
}
