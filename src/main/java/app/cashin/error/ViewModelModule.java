/*
 * Registers ErrorViewModel with Hilt's view model map in two parts. A module installed in
 * ViewModelComponent binds ErrorViewModel as a ViewModel map value keyed by its class. A module
 * installed in ActivityRetainedComponent adds a true entry under the same class key to the KeySet
 * map. The outer class only groups the two modules and has a private constructor.
 */
package app.cashin.error;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.InstallIn;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Binds {@link ErrorViewModel} into the {@link HiltViewModelMap}.
 */
@OriginatingElement(topLevelClass = ErrorViewModel.class)
public final class ViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelFactoryModule {
    private ViewModelFactoryModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(ErrorViewModel.class)
    public abstract ViewModel createViewModel(ErrorViewModel vm);
  }

  /**
   * Adds {@link ErrorViewModel} to the KeySet of {@link HiltViewModelMap}.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class DefaultFlagModule {
    private DefaultFlagModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(ErrorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  private ViewModelModule() {}
}
