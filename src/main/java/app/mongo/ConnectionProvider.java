/*
 * Dagger factory that builds a CreateAccountUseCase from a TokenApi, a SessionDataSource and a
 * DispatcherProvider. get takes a value from each of the three injected providers on every call
 * and passes them to newInstance, so this class never reuses an instance. Whether the dependencies
 * themselves are shared is up to their providers. create wraps the providers, and newInstance
 * builds the use case directly from ready values.
 */
package app.mongo;

import api.session.TokenApi;

import app.common.DispatcherProvider;
import app.session.api.SessionDataSource;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ConnectionProvider implements Factory<CreateAccountUseCase> {
  /**
   * Supplies the TokenApi passed first to the use case.
   */
  private final javax.inject.Provider<TokenApi> clientConfigProvider;

  /**
   * Supplies the SessionDataSource passed second to the use case.
   */
  private final javax.inject.Provider<SessionDataSource> converterProvider;

  private final javax.inject.Provider<DispatcherProvider> settingsProvider;

  public ConnectionProvider(javax.inject.Provider<TokenApi> clientConfigProvider,
      javax.inject.Provider<SessionDataSource> converterProvider,
      javax.inject.Provider<DispatcherProvider> settingsProvider) {
    this.clientConfigProvider = clientConfigProvider;
    this.converterProvider = converterProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CreateAccountUseCase get() {
    // Argument order must match newInstance: token API, session data source, then dispatcher
    // provider.
    return newInstance(clientConfigProvider.get(), converterProvider.get(), settingsProvider.get());
  }

  public static ConnectionProvider create(javax.inject.Provider<TokenApi> clientConfigProvider,
      javax.inject.Provider<SessionDataSource> converterProvider,
      javax.inject.Provider<DispatcherProvider> settingsProvider) {
    return new ConnectionProvider(clientConfigProvider, converterProvider, settingsProvider);
  }

  public static CreateAccountUseCase newInstance(TokenApi authClient, SessionDataSource cache,
      DispatcherProvider settings) {
    return new CreateAccountUseCase(authClient, cache, settings);
  }
}
