/*
 * Creates ErrorViewModel instances for the dependency graph. Each get call reads a String message
 * from messageProvider and a DispatcherProvider from errorHandlerProvider, then passes both to
 * newInstance, so every call yields a new view model. The static create method builds this factory
 * from the two providers, and newInstance lets callers construct the view model directly from
 * values they already hold.
 */
package app.cashin.error;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import app.common.DispatcherProvider;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@DaggerGenerated
public final class GenericErrorMessageFactory implements Factory<ErrorViewModel> {
  private final Provider<String> messageProvider;

  private final Provider<DispatcherProvider> errorHandlerProvider;

  public GenericErrorMessageFactory(Provider<String> messageProvider,
      Provider<DispatcherProvider> errorHandlerProvider) {
    this.messageProvider = messageProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ErrorViewModel get() {
    // Both providers are read on every call, so whether the message or dispatcher is shared
    // depends on how those providers are bound, not on this factory.
    return newInstance(messageProvider.get(), errorHandlerProvider.get());
  }

  public static GenericErrorMessageFactory create(Provider<String> messageProvider,
      Provider<DispatcherProvider> errorHandlerProvider) {
    return new GenericErrorMessageFactory(messageProvider, errorHandlerProvider);
  }

  public static ErrorViewModel newInstance(String message, DispatcherProvider dispatcherProvider) {
    return new ErrorViewModel(message, dispatcherProvider);
  }
}
