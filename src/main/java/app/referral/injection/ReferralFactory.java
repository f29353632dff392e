/*
 * Builds ReferralViewModel instances from three providers. get() takes a ScreenApi, an EventApi
 * and a DispatcherProvider and passes them to newInstance, which calls the constructor in that
 * order. No state is kept except the providers, so every get() makes a new view model.
 */
package app.referral.injection;

import com.prinonia.businessapp.referral.ReferralViewModel;
import app.common.DispatcherProvider;
import api.session.EventApi;
import api.session.ScreenApi;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

/**
 * The bare QualifierMetadata means none of the three dependencies carries a qualifier.
 */
@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReferralFactory implements Factory<ReferralViewModel> {
  private final javax.inject.Provider<ScreenApi> screenApiProvider;

  private final javax.inject.Provider<EventApi> eventApiProvider;

  private final javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider;

  public ReferralFactory(javax.inject.Provider<ScreenApi> screenApiProvider, javax.inject.Provider<EventApi> eventApiProvider,
      javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider) {this.screenApiProvider = screenApiProvider; this.eventApiProvider = eventApiProvider; this.dispatcherProviderProvider = dispatcherProviderProvider;}

  public static ReferralFactory create(javax.inject.Provider<ScreenApi> screenApiProvider,
      javax.inject.Provider<EventApi> eventApiProvider, javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new ReferralFactory(screenApiProvider, eventApiProvider, dispatcherProviderProvider);
  }

  /**
   * Static, so callers that already hold the three dependencies can build the view model without
   * going through providers.
   */
  public static ReferralViewModel newInstance(ScreenApi screenApi, EventApi eventApi,
      DispatcherProvider dispatcherProvider) {
    return new ReferralViewModel(screenApi, eventApi, dispatcherProvider);
  }

  @Override
  public ReferralViewModel get() {
    return newInstance(screenApiProvider.get(),eventApiProvider.get(),dispatcherProviderProvider.get());
  }
}
