package app.transfer.complete;

import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class ViewModelKeySetFactory implements h_2<Boolean> {
  /**
   * The shared instance is created on the first create() call through class initialization,
   * without explicit locking.
   */
  private static final class InstanceHolder {
    static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();
  }

  @Override
  public Boolean get() {
    return isKeySetEnabled();
  }

  public static ViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Always true, since it returns FlagModule.provideFlag() unchanged.
   */
  public static boolean isKeySetEnabled() {
    return ViewModelModule.FlagModule.provideFlag();
  }
}
