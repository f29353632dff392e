package app.di3;

import api.session.EventApi;
import api.session.NotificationService;

import app.common.DispatcherProvider;

import app.di.core.c_2;

import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Despite its name, this factory yields ZenneBexRatingViewModel. The field names stand as they
 * are; the types show what each provider gives: EventApi, NotificationService and
 * DispatcherProvider.
 */
@e_2
@w_2
@x_2
public final class TelroDorOperationsFactory implements h_2<ZenneBexRatingViewModel> {
  private final c_2<EventApi> authRepositoryProvider;

  private final c_2<NotificationService> configRepositoryProvider;

  private final c_2<DispatcherProvider> transactionRepositoryProvider;

  public TelroDorOperationsFactory(c_2<EventApi> authRepositoryProvider,
      c_2<NotificationService> configRepositoryProvider,
      c_2<DispatcherProvider> transactionRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public ZenneBexRatingViewModel get() {
    // Every call resolves all three providers and builds a new view model; nothing is cached here.
    return newInstance(authRepositoryProvider.get(), configRepositoryProvider.get(), transactionRepositoryProvider.get());
  }

  public static TelroDorOperationsFactory create(
      c_2<EventApi> authRepositoryProvider,
      c_2<NotificationService> configRepositoryProvider,
      c_2<DispatcherProvider> transactionRepositoryProvider) {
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
