package submission;

import androidx.lifecycle.ViewModel;

import di.markers.h_2;
import di.markers.i_2;

@aj0.a_2(
    topLevelClass = SubmissionSuccessViewModel.class
)
public final class StateModule {
  /**
   * Only a holder for the nested modules, so it is never instantiated.
   */
  private StateModule() {
  }

  @h_2
  @ki0.e_2(
      value = mi0.b_2.class
  )
  public static final class StateFlagModule {
    private StateFlagModule() {
    }

    @rj0.d_2
    @i_2
    @rj0.f_2(SubmissionSuccessViewModel.class)
    @si0.f_2.a_2
    public static boolean isEnabled() {
      return true;
    }
  }

  @h_2
  @ki0.e_2(
      value = mi0.f_2.class
  )
  public static abstract class StateBindingModule {
    private StateBindingModule() {
    }

    @rj0.d_2
    @ii0.a_2
    @rj0.f_2(SubmissionSuccessViewModel.class)
    @si0.f_2
    public abstract ViewModel bindViewModel(SubmissionSuccessViewModel viewModel);
  }
}
