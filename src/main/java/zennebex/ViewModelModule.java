/*
 * Registers ProcessingViewModel with Hilt's view model map in two halves that share the class key.
 * ProvidesModule, installed in ActivityRetainedComponent, puts a true entry into the KeySet map.
 * BindsModule, installed in ViewModelComponent, puts the view model itself into the view model
 * map. If one key is changed without the other, the two entries no longer pair up.
 */
package zennebex;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

/**
 * Hilt modules contributing ProcessingViewModel.
 */
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ProcessingViewModel.class
)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  /**
   * Registers the key of ProcessingViewModel.
   */
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ProvidesModule {
    private ProvidesModule() {
    }

    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(ProcessingViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  /**
   * Binds ProcessingViewModel into the view model map.
   */
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(ProcessingViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel viewModelFactory(ProcessingViewModel viewModel);
  }
}
