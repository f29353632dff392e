/*
 * Creates ZenneBexRatingViewModel instances for dagger from three providers, one each for
 * EventApi, NotificationService and DispatcherProvider. The get method reads each provider once,
 * in field order, and passes the three values to newInstance, which calls the view model
 * constructor directly. The static create method wraps given providers in a new factory.
 */
package app.di3;

import api.session.EventApi;
import api.session.NotificationService;

import app.common.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

/**
 * Despite its name, this factory yields ZenneBexRatingViewModel. The field names stand as they
 * are; the types show what each provider gives: EventApi, NotificationService and
 * DispatcherProvider.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TelroDorOperationsFactory implements Factory<ZenneBexRatingViewModel> {
  private final Provider<EventApi> authRepositoryProvider;

  private final Provider<NotificationService> configRepositoryProvider;

  private final Provider<DispatcherProvider> transactionRepositoryProvider;

  /**
   * The constructor only stores the providers; none of them is asked for a value until get runs,
   * so dependencies are resolved per call rather than at factory creation.
   */
  public TelroDorOperationsFactory(Provider<EventApi> authRepositoryProvider,
      Provider<NotificationService> configRepositoryProvider,
      Provider<DispatcherProvider> transactionRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public ZenneBexRatingViewModel get() {
    // Nothing is cached in the factory, so every call returns a new view model built from whatever
    // the three providers yield at that moment.
    return newInstance(authRepositoryProvider.get(), configRepositoryProvider.get(), transactionRepositoryProvider.get());
  }

  public static TelroDorOperationsFactory create(
      Provider<EventApi> authRepositoryProvider,
      Provider<NotificationService> configRepositoryProvider,
      Provider<DispatcherProvider> transactionRepositoryProvider) {
    return new TelroDorOperationsFactory(authRepositoryProvider, configRepositoryProvider, transactionRepositoryProvider);
  }

  /**
   * Argument order must match the ZenneBexRatingViewModel constructor: EventApi,
   * NotificationService, DispatcherProvider.
   */
  public static ZenneBexRatingViewModel newInstance(EventApi authRepository,
      NotificationService configRepository, DispatcherProvider transactionRepository) {
    return new ZenneBexRatingViewModel(authRepository, configRepository, transactionRepository);
  }
}
