/*
 * Registers ZenneBexViewModel with Hilt through two nested modules that use the same lazy class
 * key. ViewModelBindingModule, in the view-model component, binds the view model into Hilt's
 * view-model map. EnabledModule, in the activity-retained component, adds true to the matching
 * key-set map. ZenneBexKeySet reads that same true through provideEnabled. The outer class cannot
 * be instantiated and only groups the two modules.
 */
package solvoto;

import androidx.lifecycle.ViewModel;

import com.prinonia.businessapp.b2b.transfer.ZenneBexViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = ZenneBexViewModel.class)
public final class ZenneBexModule {
  private ZenneBexModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(ZenneBexViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(ZenneBexViewModel vm);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class EnabledModule {
    private EnabledModule() {
    }

    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(ZenneBexViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
