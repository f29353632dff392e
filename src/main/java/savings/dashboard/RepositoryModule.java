package savings.dashboard;

import androidx.lifecycle.ViewModel;

import di.markers.h_2;
import di.markers.i_2;

@aj0.a_2(
    topLevelClass = DashboardViewModel.class
)
public final class RepositoryModule {
  /**
   * Only a holder for the nested modules, so it is never instantiated.
   */
  private RepositoryModule() {
  }

  @h_2
  @ki0.e_2(
      value = mi0.b_2.class
  )
  public static final class RepositoryFlagModule {
    private RepositoryFlagModule() {
    }

    @rj0.d_2
    @i_2
    @rj0.f_2(DashboardViewModel.class)
    @si0.f_2.a_2
    public static boolean isEnabled() {
      return true;
    }
  }

  @h_2
  @ki0.e_2(
      value = mi0.f_2.class
  )
  public static abstract class RepositoryBindingModule {
    private RepositoryBindingModule() {
    }

    @rj0.d_2
    @ii0.a_2
    @rj0.f_2(DashboardViewModel.class)
    @si0.f_2
    public abstract ViewModel bindViewModel(DashboardViewModel viewModel);
  }
}
