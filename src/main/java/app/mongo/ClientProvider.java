/*
 * Dagger factory that builds a ValidateCustomerUseCase from a TokenApi, a CustomerAccountSource
 * and a DispatcherProvider. get pulls a value from each of the three injected providers on every
 * call and passes them to newInstance, so this class never reuses an instance. Whether the
 * dependencies themselves are shared is up to their providers. create wraps the providers, and
 * newInstance builds the use case directly from ready values.
 */
package app.mongo;

import api.session.TokenApi;

import app.common.DispatcherProvider;
import app.session.api.CustomerAccountSource;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class ClientProvider implements Factory<ValidateCustomerUseCase> {
  /**
   * Supplies the TokenApi passed first to the use case.
   */
  private final javax.inject.Provider<TokenApi> clientConfigProvider;

  /**
   * Supplies the CustomerAccountSource passed second to the use case.
   */
  private final javax.inject.Provider<CustomerAccountSource> converterProvider;

  private final javax.inject.Provider<DispatcherProvider> settingsProvider;

  public ClientProvider(javax.inject.Provider<TokenApi> clientConfigProvider,
      javax.inject.Provider<CustomerAccountSource> converterProvider,
      javax.inject.Provider<DispatcherProvider> settingsProvider) {
    this.clientConfigProvider = clientConfigProvider;
    this.converterProvider = converterProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ValidateCustomerUseCase get() {
    // Argument order must match newInstance: token API, account source, then dispatcher provider.
    return newInstance(clientConfigProvider.get(), converterProvider.get(), settingsProvider.get());
  }

  public static ClientProvider create(javax.inject.Provider<TokenApi> clientConfigProvider,
      javax.inject.Provider<CustomerAccountSource> converterProvider,
      javax.inject.Provider<DispatcherProvider> settingsProvider) {
    return new ClientProvider(clientConfigProvider, converterProvider, settingsProvider);
  }

  public static ValidateCustomerUseCase newInstance(TokenApi authClient,
      CustomerAccountSource cache, DispatcherProvider settings) {
    return new ValidateCustomerUseCase(authClient, cache, settings);
  }
}
