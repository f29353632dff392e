package app.di3;

import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Stateless, so one shared instance serves every create() call. The holder class builds it on
 * first use.
 */
@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class KeySetProvider implements h_2<Boolean> {
  public static KeySetProvider create() {
    return InstanceHolder.instance();
  }

  public static boolean provideKeySet() {
    return HiltViewModelModule.ProvidesEnabled.enabled();
  }

  @Override
  public Boolean get() {
    // Boxes the constant from provideKeySet for the h_2 contract.
    return provideKeySet();
  }

  private static final class InstanceHolder {
    private static final KeySetProvider INSTANCE = new KeySetProvider();

    static KeySetProvider instance() {
      return INSTANCE;
    }
  }
}
