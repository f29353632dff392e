/*
 * Supplies BusinessWalletApiService from the LegacyApi-qualified Retrofit through
 * ServiceModule.provideBusinessWalletApiService. Unlike LegacyAgentStatusApiFactory and
 * LegacyB2bAcknowledgeApiFactory, this binding is Singleton-scoped, but the class still keeps no
 * instance and relies on whatever wraps it for sharing.
 */
package core.di;

import com.prinonia.businessapp.core.data.remote.businesswallet.BusinessWalletApiService;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.LegacyApi")
@ScopeMetadata("javax.inject.Singleton")
public final class LegacyBusinessWalletApiFactory implements
    Factory<BusinessWalletApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public LegacyBusinessWalletApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BusinessWalletApiService get() {
    return provideBusinessWalletApiService(retrofitProvider.get());
  }

  public static LegacyBusinessWalletApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LegacyBusinessWalletApiFactory(retrofitProvider);
  }

  /**
   * Static form for callers that already hold the Retrofit; a null result throws a
   * NullPointerException.
   */
  public static BusinessWalletApiService provideBusinessWalletApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBusinessWalletApiService(retrofit));
  }
}
