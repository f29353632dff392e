/*
 * Dagger factory supplying the add-money API service from a Retrofit instance. On every call,
 * get() asks the Retrofit provider and then the module for a service, with no caching of its own.
 * create() and provideAddMoneyApi() are static entry points for generated code.
 */
package app.network.factories;

import com.prinonia.businessapp.cashmanagement.data.remote.addmoney.AddMoneyApiService;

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
public final class AddMoneyApiFactory implements Factory<AddMoneyApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AddMoneyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddMoneyApiService get() {
    return provideAddMoneyApi(retrofitProvider.get());
  }

  public static AddMoneyApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AddMoneyApiFactory(retrofitProvider);
  }

  public static AddMoneyApiService provideAddMoneyApi(Retrofit retrofit) {
    // A null from the module's provider method is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(CashManagementApiModule.INSTANCE.provideAddMoneyApiService(retrofit));
  }
}
