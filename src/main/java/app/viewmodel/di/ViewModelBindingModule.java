/*
 * Registers ZalviViaViewModel with Hilt through two nested modules. ViewModelBindsModule binds the
 * instance into the view model map in the ViewModelComponent. FeatureFlagModule puts a true entry
 * into the key set in the activity-retained component. The outer class has a private constructor
 * and only groups the two.
 */
package app.viewmodel.di;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

/**
 * Hilt bindings that register {@link ZalviViaViewModel} in the view model map.
 */
@dagger.hilt.codegen.OriginatingElement(
  topLevelClass = ZalviViaViewModel.class
)
public final class ViewModelBindingModule {
  private ViewModelBindingModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class ViewModelBindsModule {
    private ViewModelBindsModule() {
    }

    /**
     * Keyed by ZalviViaViewModel.class, the same key FeatureFlagModule uses; the two must
     * stay in step.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ZalviViaViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(
        ZalviViaViewModel impl);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FeatureFlagModule {
    private FeatureFlagModule() {
    }

    /**
     * Returns a constant, so the key-set entry for ZalviViaViewModel is always true; being static,
     * it needs no instance of this module.
     */
    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ZalviViaViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideFeatureEnabled() {
      return true;
    }
  }
}
