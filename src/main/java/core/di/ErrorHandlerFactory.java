/*
 * Produces the ErrorResponseInterceptor that HttpClientEntryFactory consumes, by passing a
 * CorePreferenceContract, a ScreenTracker, a Moshi and a String to
 * NetworkModule.provideResponseInterceptor. get() resolves the four providers left to right on
 * each call and caches nothing, so holding one interceptor under the Singleton scope is left to
 * the code that wraps this factory.
 */
package core.di;

import app.network.ErrorResponseInterceptor;

import app.prefs.CorePreferenceContract;

import app.screen.tracking.ScreenTracker;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

/**
 * Builds ErrorResponseInterceptor from four inputs. The Moshi is the type DefaultDispatcherFactory
 * provides, and the String is the one qualified as GenericErrorMessage. Field names differ from
 * the parameter names below, but the order is what counts.
 */
@DaggerGenerated
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@ScopeMetadata("javax.inject.Singleton")
public final class ErrorHandlerFactory implements Factory<ErrorResponseInterceptor> {
  private final Provider<CorePreferenceContract> localProvider;

  private final Provider<ScreenTracker> remoteProvider;

  private final Provider<Moshi> dispatcherProvider;

  private final Provider<String> messageProvider;

  public ErrorHandlerFactory(Provider<CorePreferenceContract> localProvider,
      Provider<ScreenTracker> remoteProvider, Provider<Moshi> dispatcherProvider,
      Provider<String> messageProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.messageProvider = messageProvider;
  }

  @Override
  public ErrorResponseInterceptor get() {
    // Java evaluates arguments left to right, so the preference contract is resolved before the
    // tracker, the Moshi and the message; this order matters only if a provider has side effects.
    return provideErrorHandler(localProvider.get(), remoteProvider.get(), dispatcherProvider.get(), messageProvider.get());
  }

  public static ErrorHandlerFactory create(Provider<CorePreferenceContract> localProvider,
      Provider<ScreenTracker> remoteProvider, Provider<Moshi> dispatcherProvider,
      Provider<String> messageProvider) {
    return new ErrorHandlerFactory(localProvider, remoteProvider, dispatcherProvider, messageProvider);
  }

  public static ErrorResponseInterceptor provideErrorHandler(
      CorePreferenceContract corePreference, ScreenTracker screenTracker, Moshi moshi,
      String genericErrorMessage) {
    // checkNotNullFromProvides makes a null module result throw a NullPointerException here, so a
    // null interceptor is never returned from this factory.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideResponseInterceptor(corePreference, screenTracker, moshi, genericErrorMessage));
  }
}
