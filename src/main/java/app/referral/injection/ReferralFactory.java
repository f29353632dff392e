package app.referral.injection;

import com.prinonia.businessapp.referral.ReferralViewModel;
import app.common.DispatcherProvider;
import api.session.EventApi;
import api.session.ScreenApi;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2
@x_2
public final class ReferralFactory implements h_2<ReferralViewModel> {
  private final jp0.c_2<ScreenApi> firstProvider;

  private final jp0.c_2<EventApi> secondProvider;

  private final jp0.c_2<DispatcherProvider> thirdProvider;

  public ReferralFactory(jp0.c_2<ScreenApi> firstProvider, jp0.c_2<EventApi> secondProvider,
      jp0.c_2<DispatcherProvider> thirdProvider) {this.firstProvider = firstProvider; this.secondProvider = secondProvider; this.thirdProvider = thirdProvider;}

  public static ReferralFactory create(jp0.c_2<ScreenApi> firstProvider,
      jp0.c_2<EventApi> secondProvider, jp0.c_2<DispatcherProvider> thirdProvider) {
    return new ReferralFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the providers entirely.
   */
  public static ReferralViewModel newInstance(ScreenApi screenApi, EventApi eventApi,
      DispatcherProvider dispatcherProvider) {
    return new ReferralViewModel(screenApi, eventApi, dispatcherProvider);
  }

  @Override
  public ReferralViewModel get() {
    // Providers are queried once per call, in constructor-argument order.
    return newInstance(firstProvider.get(),secondProvider.get(),thirdProvider.get());
  }
}
