/*
 * Registers SuccessViewModel with Hilt's view model map in two parts. A module installed in
 * ViewModelComponent binds SuccessViewModel as a ViewModel map value keyed by its class. A module
 * installed in ActivityRetainedComponent adds a true entry under the same class key to the KeySet
 * map. The outer class only groups these modules and cannot be instantiated.
 */
package app.cashin.success;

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
 * Binds {@link SuccessViewModel} into the {@link HiltViewModelMap}.
 */
@OriginatingElement(topLevelClass = SuccessViewModel.class)
public final class NetworkViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class NetworkFactoryModule {
    private NetworkFactoryModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(SuccessViewModel.class)
    public abstract ViewModel createViewModel(SuccessViewModel vm);
  }

  /**
   * Adds {@link SuccessViewModel} to the KeySet of {@link HiltViewModelMap}.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class NetworkFlagModule {
    private NetworkFlagModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SuccessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  private NetworkViewModelModule() {}
}
