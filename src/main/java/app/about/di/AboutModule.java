/*
 * Registers AboutViewModel with Hilt's view model support through two nested Dagger modules. The
 * first adds a Boolean entry to the HiltViewModelMap.KeySet map in the activity-retained
 * component. The second binds the AboutViewModel instance into the HiltViewModelMap in the
 * ViewModelComponent. Both use the same LazyClassKey, so the key set and the map refer to the same
 * class.
 */
package app.about.di;

import androidx.lifecycle.ViewModel;

import com.prinonia.businessapp.composables.ui.about.AboutViewModel;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.InstallIn;
import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/**
 * Modules that register AboutViewModel for view model injection.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = AboutViewModel.class)
public final class AboutModule {
  /**
   * The outer class only groups the two nested modules and is never instantiated.
   */
  private AboutModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AboutEnabledModule {
    private AboutEnabledModule() {
    }

    // Adds AboutViewModel's key to the set of injectable view models.
    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(AboutViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isAboutEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class AboutViewModelModule {
    private AboutViewModelModule() {
    }

    /**
     * Binding the concrete AboutViewModel as ViewModel lets the map store it under
     * AboutViewModel's class key, so its constructor dependencies come from the
     * ViewModelComponent.
     */
    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(AboutViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindAboutViewModel(AboutViewModel viewModel);
  }
}
