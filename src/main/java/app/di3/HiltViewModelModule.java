/*
 * Registers ZenneBexRatingViewModel with Hilt through two dagger modules: BindsModule, installed
 * in ViewModelComponent, binds the view model into the HiltViewModelMap under a lazy class key,
 * and ProvidesEnabled, installed in ActivityRetainedComponent, puts the same class key with the
 * value true into the KeySet map.
 */
package app.di3;

import androidx.lifecycle.ViewModel;

import dagger.Provides;

/**
 * Binds ZenneBexRatingViewModel into the view model map under its own class key.
 */
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ZenneBexRatingViewModel.class
)
public final class HiltViewModelModule {
  /**
   * The private constructor keeps the outer class from being instantiated; it only hosts the two
   * nested modules.
   */
  private HiltViewModelModule() {
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(ZenneBexRatingViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(
        ZenneBexRatingViewModel viewModel);
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ProvidesEnabled {
    private ProvidesEnabled() {
    }

    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(ZenneBexRatingViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean enabled() {
      // KeySetProvider returns this same value through provideKeySet.
      return true;
    }
  }
}
