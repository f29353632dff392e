/*
 * Creates NotificationRepositoryImpl objects for Dagger from four providers: a
 * NotificationApiService, a TokenApi, an ErrorWrapper and a CorePreferenceContract. get() asks
 * each provider once, in that order, and passes the values to newInstance, which calls the
 * repository constructor positionally. create() builds the factory, and newInstance() builds a
 * repository directly from ready dependencies.
 */
package app.inbox.di;

import api.session.TokenApi;
import app.prefs.CorePreferenceContract;
import app.util5.ErrorWrapper;
import com.prinonia.businessapp.inbox.data.remote.NotificationApiService;
import javax.inject.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationRepositoryFactory implements Factory<NotificationRepositoryImpl> {
  private final Provider<NotificationApiService> notificationApiService;

  private final Provider<TokenApi> sessionProvider;

  private final Provider<ErrorWrapper> configProvider;

  private final Provider<CorePreferenceContract> preferencesProvider;

  public NotificationRepositoryFactory(Provider<NotificationApiService> notificationApiService,
      Provider<TokenApi> sessionProvider, Provider<ErrorWrapper> configProvider,
      Provider<CorePreferenceContract> preferencesProvider) {
    this.notificationApiService = notificationApiService;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationRepositoryImpl get() {
    // A new repository is built on every call. Any sharing between repositories comes only from
    // the providers returning shared objects.
    return newInstance(notificationApiService.get(), sessionProvider.get(), configProvider.get(), preferencesProvider.get());
  }

  public static NotificationRepositoryFactory create(
      Provider<NotificationApiService> notificationApiService,
      Provider<TokenApi> sessionProvider, Provider<ErrorWrapper> configProvider,
      Provider<CorePreferenceContract> preferencesProvider) {
    // The argument order here mirrors the constructor, which takes the API service, TokenApi,
    // ErrorWrapper and preferences in that sequence.
    return new NotificationRepositoryFactory(notificationApiService, sessionProvider, configProvider, preferencesProvider);
  }

  public static NotificationRepositoryImpl newInstance(NotificationApiService notificationApiService,
      TokenApi sessionProvider, ErrorWrapper configProvider,
      CorePreferenceContract preferencesProvider) {
    return new NotificationRepositoryImpl(notificationApiService, sessionProvider, configProvider, preferencesProvider);
  }
}
