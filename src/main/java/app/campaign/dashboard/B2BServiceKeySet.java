package app.campaign.dashboard;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class B2BServiceKeySet implements h_2<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static B2BServiceKeySet create() {
    return Holder.getInstance();
  }

  public static boolean isEnabled() {
    return B2BServiceModule.EnabledModule.provideEnabled();
  }

  /**
   * Defers creating the single instance until create() is first called; class initialization makes
   * this thread-safe.
   */
  private static final class Holder {
    private static final B2BServiceKeySet INSTANCE = new B2BServiceKeySet();

    static B2BServiceKeySet getInstance() {
      return INSTANCE;
    }
  }
}
