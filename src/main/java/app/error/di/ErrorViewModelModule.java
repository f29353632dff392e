package app.error.di;

import androidx.lifecycle.ViewModel;

import di.markers.h_2;
import di.markers.i_2;

/**
 * Hilt bindings that register {@link HomeViewModel} in the view model map.
 */
@aj0.a_2(
  topLevelClass = HomeViewModel.class
)
public final class ErrorViewModelModule {
  private ErrorViewModelModule() {
  }

  @h_2
  @ki0.e_2(mi0.b_2.class)
  public static final class ErrorFeatureFlagModule {
    private ErrorFeatureFlagModule() {
    }

    @i_2
    @rj0.d_2
    @rj0.f_2(HomeViewModel.class)
    @si0.f_2.a_2
    public static boolean provideEnabled() {
      // Always true: this value marks HomeViewModel as present, not a runtime switch.
      return true;
    }
  }

  @h_2
  @ki0.e_2(mi0.f_2.class)
  public static abstract class ErrorViewModelBindsModule {
    private ErrorViewModelBindsModule() {
    }

    /**
     * Keyed by HomeViewModel.class, the same key ErrorFeatureFlagModule uses; the two must stay in
     * step.
     */
    @ii0.a_2
    @rj0.d_2
    @rj0.f_2(HomeViewModel.class)
    @si0.f_2
    public abstract ViewModel bindViewModel(
        HomeViewModel impl);
  }
}
