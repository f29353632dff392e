/*
 * Registers ReferralViewModel with Hilt. ReferralFlagModule puts a true marker into the key-set
 * map of the activity-retained component. ReferralBindingModule binds the view model into the
 * view-model map of the view model component.
 */
package app.referral.injection;

import androidx.lifecycle.ViewModel;

import com.prinonia.businessapp.referral.ReferralViewModel;
import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ReferralViewModel.class
)
public final class ReferralModule {
  private ReferralModule() {
  }

  @Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ActivityRetainedComponent.class
  )
  public static final class ReferralFlagModule {
    private ReferralFlagModule() {
    }

    @dagger.multibindings.IntoMap
    @Provides
    @dagger.multibindings.LazyClassKey(ReferralViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ViewModelComponent.class
  )
  public static abstract class ReferralBindingModule {
    private ReferralBindingModule() {
    }

    /**
     * Exposes the injected ReferralViewModel as ViewModel under the same class key.
     */
    @dagger.multibindings.IntoMap
    @dagger.Binds
    @dagger.multibindings.LazyClassKey(ReferralViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(ReferralViewModel viewModel);
  }
}
