package app.referral.injection;

import androidx.lifecycle.ViewModel;

import com.prinonia.businessapp.referral.ReferralViewModel;
import di.markers.h_2;
import di.markers.i_2;

@aj0.a_2(
    topLevelClass = ReferralViewModel.class
)
public final class ReferralModule {
  /**
   * Only a holder for the nested modules, so it is never instantiated.
   */
  private ReferralModule() {
  }

  @h_2
  @ki0.e_2(
      value = mi0.b_2.class
  )
  public static final class ReferralFlagModule {
    private ReferralFlagModule() {
    }

    @rj0.d_2
    @i_2
    @rj0.f_2(ReferralViewModel.class)
    @si0.f_2.a_2
    public static boolean isEnabled() {
      return true;
    }
  }

  @h_2
  @ki0.e_2(
      value = mi0.f_2.class
  )
  public static abstract class ReferralBindingModule {
    private ReferralBindingModule() {
    }

    @rj0.d_2
    @ii0.a_2
    @rj0.f_2(ReferralViewModel.class)
    @si0.f_2
    public abstract ViewModel bindViewModel(ReferralViewModel viewModel);
  }
}
