/*
 * Dagger factory supplying the bank API service. get() resolves Retrofit through the held
 * provider, then delegates to CashManagementApiModule via provideBankApi(). The static create()
 * and provideBankApi() give generated code either a factory or a direct call.
 */
package app.network.factories;

import com.prinonia.businessapp.cashmanagement.data.remote.home.BankApiService;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BankApiFactory implements Factory<BankApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public BankApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankApiService get() {
    // Retrofit is looked up on each call rather than at construction, so the provider is resolved
    // lazily.
    return provideBankApi(retrofitProvider.get());
  }

  public static BankApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BankApiFactory(retrofitProvider);
  }

  public static BankApiService provideBankApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(CashManagementApiModule.INSTANCE.provideBankApiService(retrofit));
  }
}
