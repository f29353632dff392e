/*
 * Registers SelneNixViewModel with Hilt in two places under the same lazy class key. FlagProvider,
 * installed in ActivityRetainedComponent, adds that key to Hilt's key set. ViewModelBinding,
 * installed in ViewModelComponent, maps the same key to the injected view model as a ViewModel.
 */
package ui;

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

@OriginatingElement(
    topLevelClass = SelneNixViewModel.class
)
public final class ViewModelModule {
  /**
   * Private, so the outer class serves only to group the two nested modules.
   */
  private ViewModelModule() {
  }

  /**
   * Registers SelneNixViewModel's class key in Hilt's key set. The boolean stored with it is
   * always true.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FlagProvider {
    private FlagProvider() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        SelneNixViewModel.class
    )
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelBinding {
    private ViewModelBinding() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        SelneNixViewModel.class
    )
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SelneNixViewModel viewModel);
  }
}
