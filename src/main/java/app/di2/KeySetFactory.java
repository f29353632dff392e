package app.di2;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class KeySetFactory implements h_2<Boolean> {
  public static KeySetFactory create() {
    return InstanceHolder.getInstance();
  }

  public static boolean provideKeySet() {
    return ViewModelModule.KeySetModule.provideEnabled();
  }

  @Override
  public Boolean get() {
    // Always true, boxed on each call.
    return provideKeySet();
  }

  /**
   * The single instance is created when this holder class is first initialized, on the first
   * create() call; JVM class initialization makes that thread safe without locks.
   */
  private static final class InstanceHolder {
    private static final KeySetFactory instance = new KeySetFactory();

    private InstanceHolder() {
    }

    static KeySetFactory getInstance() {
      return instance;
    }
  }
}
