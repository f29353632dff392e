/*
 * Dagger factory that builds a new AboutViewModel on every get() call. It holds providers for
 * ScreenApi, EventApi and DispatcherProvider, supplied through create() or the constructor. Each
 * call asks every provider again and nothing is cached. newInstance holds the constructor call, so
 * callers that already have the three values can build a view model without providers.
 */
package app.about.di;

import com.prinonia.businessapp.composables.ui.about.AboutViewModel;
import app.common.DispatcherProvider;
import javax.inject.Provider;
import api.session.EventApi;
import api.session.ScreenApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

@dagger.internal.ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AboutPresenterFactory implements Factory<AboutViewModel> {
  private final Provider<ScreenApi> screenApiProvider;

  private final Provider<EventApi> eventApiProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public AboutPresenterFactory(Provider<ScreenApi> screenApiProvider,
    Provider<EventApi> eventApiProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.screenApiProvider = screenApiProvider;
    this.eventApiProvider = eventApiProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  public static AboutPresenterFactory create(Provider<ScreenApi> screenApiProvider,
    Provider<EventApi> eventApiProvider, Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new AboutPresenterFactory(screenApiProvider, eventApiProvider, dispatcherProviderProvider);
  }

  public static AboutViewModel newInstance(ScreenApi screenApi, EventApi eventApi,
      DispatcherProvider dispatcherProvider) {
    return new AboutViewModel(screenApi, eventApi, dispatcherProvider);
  }

  @Override
  public AboutViewModel get() {
    // The providers are read in constructor-argument order: screen API, event API, then dispatcher
    // provider. Whether each returns a fresh or a shared object depends on that provider's own
    // scope.
    return newInstance(screenApiProvider.get(), eventApiProvider.get(), dispatcherProviderProvider.get());
  }
}
