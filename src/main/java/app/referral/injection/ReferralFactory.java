package app.referral.injection;

import com.prinonia.businessapp.referral.ReferralViewModel;
import app.common.DispatcherProvider;
import api.session.EventApi;
import api.session.ScreenApi;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferralFactory implements Factory<ReferralViewModel> {
  private final javax.inject.Provider<ScreenApi> firstProvider;

  private final javax.inject.Provider<EventApi> secondProvider;

  private final javax.inject.Provider<DispatcherProvider> thirdProvider;

  public ReferralFactory(javax.inject.Provider<ScreenApi> firstProvider, javax.inject.Provider<EventApi> secondProvider,
      javax.inject.Provider<DispatcherProvider> thirdProvider) {this.firstProvider = firstProvider; this.secondProvider = secondProvider; this.thirdProvider = thirdProvider;}

  public static ReferralFactory create(javax.inject.Provider<ScreenApi> firstProvider,
      javax.inject.Provider<EventApi> secondProvider, javax.inject.Provider<DispatcherProvider> thirdProvider) {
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
