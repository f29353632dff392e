package app.di.dashboard;

import androidx.lifecycle.ViewModel;

import di.markers.h_2;
import di.markers.i_2;

@aj0.a_2(topLevelClass = NomineeInformationViewModel.class)
public final class DashboardViewModelModule {
  /**
   * Private constructor: the module only groups nested types and is never instantiated.
   */
  private DashboardViewModelModule() {}

  // Binds the view model under its class key.
  @h_2
  @ki0.e_2(mi0.f_2.class)
  public abstract static class DashboardViewModelBinder {
    /**
     * Private constructor, so only classes nested in DashboardViewModelModule can subclass the
     * binder.
     */
    private DashboardViewModelBinder() {}

    @ii0.a_2
    @rj0.d_2
    @rj0.f_2(NomineeInformationViewModel.class)
    @si0.f_2
    public abstract ViewModel bind(NomineeInformationViewModel viewModel);
  }

  // Adds the view model's class key to the view model key set.
  @h_2
  @ki0.e_2(mi0.b_2.class)
  public static final class DashboardKeySetEnabledModule {
    private DashboardKeySetEnabledModule() {}

    @i_2
    @rj0.d_2
    @rj0.f_2(NomineeInformationViewModel.class)
    @si0.f_2.a_2
    public static boolean provideEnabled() {
      // Always true, so DashboardKeySetFactory.isEnabled() can never report false.
      return true;
    }
  }
}
