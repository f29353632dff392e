package app.referral.injection;

import com.prinonia.businessapp.referral.ReferralActivity;

@aj0.a_2(
    topLevelClass = ReferralActivity.class
)
@cj0.e_2
@ki0.e_2(value = mi0.a_2.class)
public interface ReferralActivityInjector {
  /**
   * Single entry point that receives the ReferralActivity instance to be injected.
   */
  void inject(ReferralActivity activity);
}
