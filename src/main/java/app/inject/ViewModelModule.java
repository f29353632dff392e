/*
 * Groups two Dagger modules that both key an entry by ZalviViaViewModel.class. The one installed
 * in ActivityRetainedComponent puts true into the HiltViewModelMap.KeySet map, and the one
 * installed in ViewModelComponent binds the injected view model into the HiltViewModelMap as a
 * ViewModel.
 */
package app.inject;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Hilt needs both nested modules to register ZalviViaViewModel. The key set marks the class
 * as a Hilt ViewModel, and the binding supplies the instance.
 */
@OriginatingElement(
    topLevelClass = ZalviViaViewModel.class
)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class AlwaysEnabledProvider {
    private AlwaysEnabledProvider() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ZalviViaViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean enabled() {
      // Only the map key matters; the value is a constant true.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBinding {
    private ViewModelBinding() {
    }

    /**
     * Abstract with no body: Dagger supplies the ZalviViaViewModel from its own binding and stores
     * it under the class key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ZalviViaViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ZalviViaViewModel viewModel);
  }
}
