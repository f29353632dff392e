package app.viewmodel.di;

import androidx.lifecycle.ViewModel;

import di.markers.h_2;
import di.markers.i_2;

/**
 * Hilt bindings that register {@link ZalviViaViewModel} in the view model map.
 */
@aj0.a_2(
  topLevelClass = ZalviViaViewModel.class
)
public final class ViewModelBindingModule {
  private ViewModelBindingModule() {
  }

  @h_2
  @ki0.e_2(mi0.f_2.class)
  public static abstract class ViewModelBindsModule {
    private ViewModelBindsModule() {
    }

    /**
     * Keyed by ZalviViaViewModel.class, the same key FeatureFlagModule uses; the two must
     * stay in step.
     */
    @ii0.a_2
    @rj0.d_2
    @rj0.f_2(ZalviViaViewModel.class)
    @si0.f_2
    public abstract ViewModel bindViewModel(
        ZalviViaViewModel impl);
  }

  @h_2
  @ki0.e_2(mi0.b_2.class)
  public static final class FeatureFlagModule {
    private FeatureFlagModule() {
    }

    @i_2
    @rj0.d_2
    @rj0.f_2(ZalviViaViewModel.class)
    @si0.f_2.a_2
    public static boolean provideFeatureEnabled() {
      // Always true: this value marks the view model as present, not a runtime switch.
      return true;
    }
  }
}
