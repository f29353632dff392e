/*
 * Dagger Factory for the Boolean that adds SubmissionFailedViewModel's key to Hilt's view model
 * key set. get and isEnabled return ErrorKeySetEnabledModule.provideEnabled, which is always true.
 */
package app.di.error;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@dagger.internal.ScopeMetadata
public final class ErrorKeySetFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return isEnabled();
  }

  public static ErrorKeySetFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean isEnabled() {
    return ErrorViewModelModule.ErrorKeySetEnabledModule.provideEnabled();
  }

  private static final class InstanceHolder {
    /**
     * The factory is stateless, so one instance, made when InstanceHolder is first loaded, serves
     * every create call.
     */
    private static final ErrorKeySetFactory INSTANCE = new ErrorKeySetFactory();

    static ErrorKeySetFactory instance() {
      return INSTANCE;
    }
  }
}
