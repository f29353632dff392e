/*
 * Registers StatusViewModel with Hilt through two nested modules keyed by the ClassKey
 * StatusViewModel.class. ScreenViewModelBinder, in ViewModelComponent, maps the key to the view
 * model. ScreenKeySetEnabledModule, in ActivityRetainedComponent, adds the same key to the key set
 * with value true.
 */
package app.di.screen;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = StatusViewModel.class)
public final class ScreenViewModelModule {
  /**
   * Holds only the nested modules and is never instantiated.
   */
  private ScreenViewModelModule() {}

  // Binds the view model under its class key.
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ScreenViewModelBinder {
    private ScreenViewModelBinder() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(StatusViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bind(StatusViewModel viewModel);
  }

  // Adds the view model's class key to the view model key set.
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ScreenKeySetEnabledModule {
    private ScreenKeySetEnabledModule() {}

    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(StatusViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // A fixed true; among these key set entries, only the map key differs.
      return true;
    }
  }
}
