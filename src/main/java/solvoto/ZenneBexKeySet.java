package solvoto;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class ZenneBexKeySet implements h_2<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static ZenneBexKeySet create() {
    return Holder.getInstance();
  }

  public static boolean isEnabled() {
    return ZenneBexModule.EnabledModule.provideEnabled();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE on first create(), once, under class-initialization
   * locking.
   */
  private static final class Holder {
    private static final ZenneBexKeySet INSTANCE = new ZenneBexKeySet();

    static ZenneBexKeySet getInstance() {
      return INSTANCE;
    }
  }
}
