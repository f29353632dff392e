/*
 * Supplies the key-set flag for HomeViewModel as a Boolean factory. get() boxes provideKeySet(),
 * which reads the constant from ErrorFeatureFlagModule, and create() hands out one shared
 * instance.
 */
package app.error.di;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

/**
 * Dagger factory for the key-set entry of {@link HomeViewModel}.
 */
@dagger.internal.ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ErrorViewModelKeySetProvider implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeySet();
  }

  public static ErrorViewModelKeySetProvider create() {
    return ErrorViewModelKeySetProvider.ErrorKeySetHolder.getInstance();
  }

  public static boolean provideKeySet() {
    return ErrorViewModelModule.ErrorFeatureFlagModule.provideEnabled();
  }

  /**
   * Holder idiom: INSTANCE is built when create() first touches this class, and JVM class
   * initialization runs that once even across threads; sharing is harmless because the factory has
   * no fields.
   */
  private static final class ErrorKeySetHolder {
    private static final ErrorViewModelKeySetProvider INSTANCE = new ErrorViewModelKeySetProvider();

    static ErrorViewModelKeySetProvider getInstance() {
      return INSTANCE;
    }
  }
}
