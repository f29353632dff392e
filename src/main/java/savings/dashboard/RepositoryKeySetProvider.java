package savings.dashboard;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class RepositoryKeySetProvider implements h_2<Boolean> {
  /**
   * Always returns the same shared instance, created lazily when the holder class first loads.
   */
  public static RepositoryKeySetProvider create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideEnabled() {
    return RepositoryModule.RepositoryFlagModule.isEnabled();
  }

  @Override
  public Boolean get() {
    // Boxes a constant, so this is always Boolean.TRUE in value.
    return provideEnabled();
  }

  private static final class InstanceHolder {
    private static final RepositoryKeySetProvider instance = new RepositoryKeySetProvider();

    static RepositoryKeySetProvider getInstance() {
      return instance;
    }
  }
}
