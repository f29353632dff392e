/*
 * Dagger factory supplying the add-money limit API service. Its only state is the Retrofit
 * provider. Each get() resolves a Retrofit and forwards it through provideAddMoneyLimitApi() to
 * CashManagementApiModule, so the module decides how the service is built. create() wraps a
 * provider in a new factory.
 */
package app.network.factories;

import com.prinonia.businessapp.cashmanagement.data.remote.limit.AddMoneyLimitApiService;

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
public final class AddMoneyLimitApiFactory implements Factory<AddMoneyLimitApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AddMoneyLimitApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddMoneyLimitApiService get() {
    return provideAddMoneyLimitApi(retrofitProvider.get());
  }

  public static AddMoneyLimitApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AddMoneyLimitApiFactory(retrofitProvider);
  }

  public static AddMoneyLimitApiService provideAddMoneyLimitApi(Retrofit retrofit) {
    // The module's result must not be null; a null value throws here rather than reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(CashManagementApiModule.INSTANCE.provideAddMoneyLimitApiService(retrofit));
  }
}
