package app.mongo;

import api.session.TokenApi;

import app.common.DispatcherProvider;
import app.session.api.CustomerAccountSource;

import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Factory that constructs a new ValidateCustomerUseCase on each get(). All three dependencies are
 * fetched from their providers at call time, never in the constructor.
 */
@w_2
@x_2
@e_2
public final class ClientProvider implements h_2<ValidateCustomerUseCase> {
  private final jp0.c_2<TokenApi> clientConfigProvider;

  private final jp0.c_2<CustomerAccountSource> converterProvider;

  private final jp0.c_2<DispatcherProvider> settingsProvider;

  public ClientProvider(jp0.c_2<TokenApi> clientConfigProvider,
      jp0.c_2<CustomerAccountSource> converterProvider,
      jp0.c_2<DispatcherProvider> settingsProvider) {
    this.clientConfigProvider = clientConfigProvider;
    this.converterProvider = converterProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ValidateCustomerUseCase get() {
    return newInstance(clientConfigProvider.get(), converterProvider.get(), settingsProvider.get());
  }

  public static ClientProvider create(jp0.c_2<TokenApi> clientConfigProvider,
      jp0.c_2<CustomerAccountSource> converterProvider,
      jp0.c_2<DispatcherProvider> settingsProvider) {
    return new ClientProvider(clientConfigProvider, converterProvider, settingsProvider);
  }

  /**
   * Arguments go to the use case in constructor order: token API, customer account source,
   * dispatchers.
   */
  public static ValidateCustomerUseCase newInstance(TokenApi authClient,
      CustomerAccountSource cache, DispatcherProvider settings) {
    return new ValidateCustomerUseCase(authClient, cache, settings);
  }
}
