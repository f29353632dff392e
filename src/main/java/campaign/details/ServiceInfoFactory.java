/*
 * Builds a DetailsViewModel from an EventApi and a DispatcherProvider. get() reads one value from
 * each stored provider and passes both to provideInstance, which is the only place that calls the
 * constructor. create() only wraps the constructor. Nothing is cached, so each get() returns a new
 * view model.
 */
package campaign.details;

import api.session.EventApi;

import app.common.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceInfoFactory implements Factory<DetailsViewModel> {
  private final Provider<EventApi> settingsProvider;

  private final Provider<DispatcherProvider> loggerProvider;

  public ServiceInfoFactory(Provider<EventApi> settingsProvider,
      Provider<DispatcherProvider> loggerProvider) {
    this.settingsProvider = settingsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DetailsViewModel get() {
    return provideInstance(settingsProvider.get(), loggerProvider.get());
  }

  public static ServiceInfoFactory create(Provider<EventApi> settingsProvider,
      Provider<DispatcherProvider> loggerProvider) {
    return new ServiceInfoFactory(settingsProvider, loggerProvider);
  }

  /**
   * Callers that already hold both values can call this directly and get the same construction as
   * get(), with no providers involved.
   */
  public static DetailsViewModel provideInstance(EventApi settings,
      DispatcherProvider logger) {
    return new DetailsViewModel(settings, logger);
  }
}
