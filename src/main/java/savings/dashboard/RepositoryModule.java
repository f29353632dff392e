/*
 * Registers DashboardViewModel with Hilt through two map multibindings keyed by LazyClassKey. One
 * is a true marker in the activity-retained component's key set; the other is the ViewModel
 * binding in the view model component.
 */
package savings.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = DashboardViewModel.class
)
public final class RepositoryModule {
  private RepositoryModule() {
  }

  @Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ActivityRetainedComponent.class
  )
  public static final class RepositoryFlagModule {
    private RepositoryFlagModule() {
    }

    @dagger.multibindings.IntoMap
    @Provides
    @dagger.multibindings.LazyClassKey(DashboardViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // Only the key matters here; the value true just marks the class as present.
      return true;
    }
  }

  @Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ViewModelComponent.class
  )
  public static abstract class RepositoryBindingModule {
    private RepositoryBindingModule() {
    }

    /**
     * Binds exposes the injected DashboardViewModel as ViewModel, so no method body is needed.
     */
    @dagger.multibindings.IntoMap
    @dagger.Binds
    @dagger.multibindings.LazyClassKey(DashboardViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(DashboardViewModel viewModel);
  }
}
