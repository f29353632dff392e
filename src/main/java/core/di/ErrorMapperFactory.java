/*
 * Builds the RequestEncryptionInterceptor by passing a CorePreferenceContract, a
 * SessionPreferenceContract and the GenericErrorMessage-qualified String to
 * CoreLegacyNetworkModule.provideLegacyRequestInterceptor. get() resolves all three providers on
 * every call, in declaration order, and returns the module's result after a null check without
 * storing it.
 */
package core.di;

import app.network.RequestEncryptionInterceptor;

import app.prefs.CorePreferenceContract;

import app.prefs.SessionPreferenceContract;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@ScopeMetadata("javax.inject.Singleton")
public final class ErrorMapperFactory implements Factory<RequestEncryptionInterceptor> {
  private final Provider<CorePreferenceContract> localProvider;

  /**
   * Taken as the second argument by the constructor and create(); its type differs from
   * localProvider, so swapping these two is caught at compile time, unlike a mix-up of the String
   * input.
   */
  private final Provider<SessionPreferenceContract> remoteProvider;

  private final Provider<String> messageProvider;

  public ErrorMapperFactory(Provider<CorePreferenceContract> localProvider,
      Provider<SessionPreferenceContract> remoteProvider, Provider<String> messageProvider) {
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
    this.messageProvider = messageProvider;
  }

  @Override
  public RequestEncryptionInterceptor get() {
    return provideErrorMapper(localProvider.get(), remoteProvider.get(), messageProvider.get());
  }

  public static ErrorMapperFactory create(Provider<CorePreferenceContract> localProvider,
      Provider<SessionPreferenceContract> remoteProvider, Provider<String> messageProvider) {
    return new ErrorMapperFactory(localProvider, remoteProvider, messageProvider);
  }

  public static RequestEncryptionInterceptor provideErrorMapper(CorePreferenceContract corePreference,
      SessionPreferenceContract sessionPreference, String genericErrorMessage) {
    // A null from the module surfaces as a NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(CoreLegacyNetworkModule.INSTANCE.provideLegacyRequestInterceptor(corePreference, sessionPreference, genericErrorMessage));
  }
}
