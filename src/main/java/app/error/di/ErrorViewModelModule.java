/*
 * Registers HomeViewModel with Hilt's view model machinery through two nested modules.
 * ErrorFeatureFlagModule puts a true entry into the key set in the activity-retained component.
 * ErrorViewModelBindsModule puts the instance binding into the view model map in the
 * ViewModelComponent. Both use the HomeViewModel.class key, and the two keys must match for the
 * entry to resolve.
 */
package app.error.di;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

/**
 * Hilt bindings that register {@link HomeViewModel} in the view model map.
 */
@dagger.hilt.codegen.OriginatingElement(
  topLevelClass = HomeViewModel.class
)
public final class ErrorViewModelModule {
  private ErrorViewModelModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ErrorFeatureFlagModule {
    private ErrorFeatureFlagModule() {
    }

    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(HomeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class ErrorViewModelBindsModule {
    private ErrorViewModelBindsModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(HomeViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(
        HomeViewModel impl);
  }
}
