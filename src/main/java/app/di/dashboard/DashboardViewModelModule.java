/*
 * Registers NomineeInformationViewModel with Hilt through two nested modules that share one
 * LazyClassKey. DashboardViewModelBinder, in ViewModelComponent, maps the key to the view model.
 * DashboardKeySetEnabledModule, in ActivityRetainedComponent, adds the same key to the key set
 * with value true. A change to the key in one module belongs in the other.
 */
package app.di.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = NomineeInformationViewModel.class)
public final class DashboardViewModelModule {
  /**
   * Never instantiated; the class only groups the nested modules.
   */
  private DashboardViewModelModule() {}

  // Binds the view model under its class key.
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class DashboardViewModelBinder {
    private DashboardViewModelBinder() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(NomineeInformationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bind(NomineeInformationViewModel viewModel);
  }

  // Adds the view model's class key to the view model key set.
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class DashboardKeySetEnabledModule {
    private DashboardKeySetEnabledModule() {}

    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(NomineeInformationViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
