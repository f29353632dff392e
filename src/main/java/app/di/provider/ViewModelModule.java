/*
 * Declares the two Hilt bindings for SelneNixViewModel. FeatureFlagModule is installed in the
 * activity-retained component and puts the class key into the key set with the value true.
 * ViewModelBinding is installed in the view model component and maps the same class key to the
 * view model, exposed as ViewModel.
 */
package app.di.provider;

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
 * Only groups the two nested binding holders for SelneNixViewModel. Its private constructor
 * prevents instantiation.
 */
@OriginatingElement(
    topLevelClass = SelneNixViewModel.class
)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class FeatureFlagModule {
    private FeatureFlagModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SelneNixViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
      // Constant value, and ViewModelKeySetFactory.get returns exactly this.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBinding {
    private ViewModelBinding() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SelneNixViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SelneNixViewModel viewModel);
  }
}
