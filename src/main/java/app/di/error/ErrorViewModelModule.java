/*
 * Registers SubmissionFailedViewModel with Hilt through two nested modules that share a ClassKey
 * on the class itself. ErrorViewModelBinder, in ViewModelComponent, maps that key to the view
 * model. ErrorKeySetEnabledModule, in ActivityRetainedComponent, adds the same key to the key set
 * with value true. Changing the key in one calls for the same change in the other.
 */
package app.di.error;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = SubmissionFailedViewModel.class)
public final class ErrorViewModelModule {
  private ErrorViewModelModule() {}

  // Binds the view model under its class key.
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ErrorViewModelBinder {
    private ErrorViewModelBinder() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SubmissionFailedViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bind(SubmissionFailedViewModel viewModel);
  }

  // Adds the view model's class key to the view model key set.
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ErrorKeySetEnabledModule {
    private ErrorKeySetEnabledModule() {}

    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(SubmissionFailedViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
