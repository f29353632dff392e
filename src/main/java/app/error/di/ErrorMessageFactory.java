/*
 * Builds HomeViewModel instances for the injector from four providers. The get() method pulls one
 * value from each provider and hands them, in constructor order, to newInstance. The create() and
 * newInstance() methods let callers wire the factory or build the view model directly. The four
 * fields are final and set once in the constructor, so the factory holds no other state.
 */
package app.error.di;

import app.session.api.SessionStore;
import api.session.EventApi;
import app.common.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@DaggerGenerated
public final class ErrorMessageFactory implements Factory<HomeViewModel> {
  private final javax.inject.Provider<SessionStore> clientProvider;

  private final javax.inject.Provider<EventApi> storeProvider;

  private final javax.inject.Provider<DispatcherProvider> settingsProvider;

  private final javax.inject.Provider<String> messageProvider;

  public ErrorMessageFactory(javax.inject.Provider<SessionStore> client, javax.inject.Provider<EventApi> store,
      javax.inject.Provider<DispatcherProvider> settings, javax.inject.Provider<String> message) {
    this.clientProvider = client;
    this.storeProvider = store;
    this.settingsProvider = settings;
    this.messageProvider = message;
  }

  @Override
  public HomeViewModel get() {
    // Each call asks every provider again and constructs a fresh HomeViewModel; nothing is cached
    // here, so any sharing depends on the providers passed in.
    return newInstance(clientProvider.get(), storeProvider.get(), settingsProvider.get(), messageProvider.get());
  }

  public static ErrorMessageFactory create(javax.inject.Provider<SessionStore> client,
      javax.inject.Provider<EventApi> store, javax.inject.Provider<DispatcherProvider> settings,
      javax.inject.Provider<String> message) {
    return new ErrorMessageFactory(client, store, settings, message);
  }

  public static HomeViewModel newInstance(SessionStore client, EventApi store,
      DispatcherProvider settings, String message) {
    return new HomeViewModel(client, store, settings, message);
  }
}
