package app.inbox.di;

import api.session.TokenApi;
import app.prefs.CorePreferenceContract;
import app.util5.ErrorWrapper;
import com.prinonia.businessapp.inbox.data.remote.NotificationApiService;
import app.di.core.c_2;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds NotificationRepositoryImpl from four providers. The providers are stored but not read, so
 * creating this factory resolves no dependency.
 */
@e_2
@w_2
@x_2
public final class NotificationRepositoryFactory implements h_2<NotificationRepositoryImpl> {
  private final c_2<NotificationApiService> notificationApiService;

  private final c_2<TokenApi> sessionProvider;

  private final c_2<ErrorWrapper> configProvider;

  private final c_2<CorePreferenceContract> preferencesProvider;

  public NotificationRepositoryFactory(c_2<NotificationApiService> notificationApiService,
      c_2<TokenApi> sessionProvider, c_2<ErrorWrapper> configProvider,
      c_2<CorePreferenceContract> preferencesProvider) {
    this.notificationApiService = notificationApiService;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // Each call builds a new NotificationRepositoryImpl from whatever the four providers return at
    // that moment, in constructor order.
    return newInstance(notificationApiService.get(), sessionProvider.get(), configProvider.get(), preferencesProvider.get());
  }

  public static NotificationRepositoryFactory create(
      c_2<NotificationApiService> notificationApiService,
      c_2<TokenApi> sessionProvider, c_2<ErrorWrapper> configProvider,
      c_2<CorePreferenceContract> preferencesProvider) {
    return new NotificationRepositoryFactory(notificationApiService, sessionProvider, configProvider, preferencesProvider);
  }

  /**
   * Builds the repository straight from already-resolved values, without any provider.
   */
  public static NotificationRepositoryImpl newInstance(NotificationApiService notificationApiService,
      TokenApi sessionProvider, ErrorWrapper configProvider,
      CorePreferenceContract preferencesProvider) {
    return new NotificationRepositoryImpl(notificationApiService, sessionProvider, configProvider, preferencesProvider);
  }
}
