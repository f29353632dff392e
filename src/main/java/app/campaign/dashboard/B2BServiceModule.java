/*
 * Registers CampaignDashboardViewModel with Hilt through two nested modules that use the same lazy
 * class key. ViewModelBindingModule, in the view-model component, binds the view model into Hilt's
 * view-model map. EnabledModule, in the activity-retained component, puts true into the matching
 * key-set map. B2BServiceKeySet reads that same true through provideEnabled. The outer class
 * cannot be instantiated and only groups the two modules.
 */
package app.campaign.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;
@dagger.hilt.codegen.OriginatingElement(topLevelClass = CampaignDashboardViewModel.class)
public final class B2BServiceModule {
  private B2BServiceModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CampaignDashboardViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(CampaignDashboardViewModel vm);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class EnabledModule {
    private EnabledModule() {
    }

    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(CampaignDashboardViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
