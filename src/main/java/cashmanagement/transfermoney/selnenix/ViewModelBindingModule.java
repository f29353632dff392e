package cashmanagement.transfermoney.selnenix;

import androidx.lifecycle.ViewModel;

import dagger.Provides;
import dagger.Module;
import dagger.Binds;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@OriginatingElement(
    topLevelClass = SelneNixViewModel.class
)
public final class ViewModelBindingModule {
  private ViewModelBindingModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class LifecycleEnabledModule {
    private LifecycleEnabledModule() {
    }

    /**
     * Adds SelneNixViewModel's class as a KeySet entry in KeySetComponent. The value is always
     * true.
     */
    @HiltViewModelMap.KeySet
    @Provides
    @IntoMap
    @ClassKey(SelneNixViewModel.class)
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelBinding {
    private ViewModelBinding() {
    }

    /**
     * Puts SelneNixViewModel into the ViewModel map under its class key. This key must match the
     * ClassKey above.
     */
    @HiltViewModelMap
    @Binds
    @IntoMap
    @ClassKey(SelneNixViewModel.class)
    public abstract ViewModel bindViewModel(SelneNixViewModel viewModel);
  }
}
