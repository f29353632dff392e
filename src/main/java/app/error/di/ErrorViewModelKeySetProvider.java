package app.error.di;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Dagger factory for the key-set entry of {@link HomeViewModel}.
 */
@pj0.e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class ErrorViewModelKeySetProvider implements h_2<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  /**
   * Returns one shared instance, built only when the holder class is first loaded.
   */
  public static ErrorViewModelKeySetProvider create() {
    return ErrorViewModelKeySetProvider.ErrorKeySetHolder.getInstance();
  }

  /**
   * Delegates to ErrorFeatureFlagModule so both paths give the same value, always true.
   */
  public static boolean provideKeySet() {
    return ErrorViewModelModule.ErrorFeatureFlagModule.provideEnabled();
  }

  private static final class ErrorKeySetHolder {
    private static final ErrorViewModelKeySetProvider INSTANCE = new ErrorViewModelKeySetProvider();

    static ErrorViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
