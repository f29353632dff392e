package app.error.di;

import app.session.api.SessionStore;
import api.session.EventApi;
import app.common.DispatcherProvider;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@x_2
public final class ErrorMessageFactory implements h_2<HomeViewModel> {
  private final jp0.c_2<SessionStore> clientProvider;

  private final jp0.c_2<EventApi> storeProvider;

  private final jp0.c_2<DispatcherProvider> settingsProvider;

  private final jp0.c_2<String> messageProvider;

  /**
   * The names don't match the types: client is the SessionStore, store the EventApi, settings the
   * DispatcherProvider, message the String.
   */
  public ErrorMessageFactory(jp0.c_2<SessionStore> client, jp0.c_2<EventApi> store,
      jp0.c_2<DispatcherProvider> settings, jp0.c_2<String> message) {
    this.clientProvider = client;
    this.storeProvider = store;
    this.settingsProvider = settings;
    this.messageProvider = message;
  }

  @Override
  public HomeViewModel get() {
    // Builds a new HomeViewModel per call, reading all four providers in constructor order.
    return newInstance(clientProvider.get(), storeProvider.get(), settingsProvider.get(), messageProvider.get());
  }

  public static ErrorMessageFactory create(jp0.c_2<SessionStore> client,
      jp0.c_2<EventApi> store, jp0.c_2<DispatcherProvider> settings,
      jp0.c_2<String> message) {
    return new ErrorMessageFactory(client, store, settings, message);
  }

  /**
   * Argument order must match HomeViewModel's constructor exactly, since two providers could be
   * swapped unnoticed by their names.
   */
  public static HomeViewModel newInstance(SessionStore client, EventApi store,
      DispatcherProvider settings, String message) {
    return new HomeViewModel(client, store, settings, message);
  }
}
