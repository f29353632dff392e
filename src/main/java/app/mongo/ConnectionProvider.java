package app.mongo;

import api.session.TokenApi;

import app.common.DispatcherProvider;
import app.session.api.SessionDataSource;

import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Factory that constructs a new CreateAccountUseCase on each get(). All three dependencies are
 * fetched from their providers at call time, never in the constructor.
 */
@w_2
@x_2
@e_2
public final class ConnectionProvider implements h_2<CreateAccountUseCase> {
  private final jp0.c_2<TokenApi> clientConfigProvider;

  private final jp0.c_2<SessionDataSource> converterProvider;

  private final jp0.c_2<DispatcherProvider> settingsProvider;

  public ConnectionProvider(jp0.c_2<TokenApi> clientConfigProvider,
      jp0.c_2<SessionDataSource> converterProvider,
      jp0.c_2<DispatcherProvider> settingsProvider) {
    this.clientConfigProvider = clientConfigProvider;
    this.converterProvider = converterProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CreateAccountUseCase get() {
    return newInstance(clientConfigProvider.get(), converterProvider.get(), settingsProvider.get());
  }

  public static ConnectionProvider create(jp0.c_2<TokenApi> clientConfigProvider,
      jp0.c_2<SessionDataSource> converterProvider,
      jp0.c_2<DispatcherProvider> settingsProvider) {
    return new ConnectionProvider(clientConfigProvider, converterProvider, settingsProvider);
  }

  /**
   * Arguments go to the use case in constructor order: token API, session source, dispatchers.
   */
  public static CreateAccountUseCase newInstance(TokenApi authClient, SessionDataSource cache,
      DispatcherProvider settings) {
    return new CreateAccountUseCase(authClient, cache, settings);
  }
}
