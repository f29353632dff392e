/*
 * Dagger factory supplying the charge API service. Its only state is the Retrofit provider. get()
 * resolves it and passes the result to CashManagementApiModule through the static
 * provideChargeApi(), which generated code may also call directly.
 */
package app.network.factories;

import com.prinonia.businessapp.cashmanagement.data.remote.charge.ChargeApiService;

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
public final class ChargeApiFactory implements Factory<ChargeApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ChargeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChargeApiService get() {
    return provideChargeApi(retrofitProvider.get());
  }

  public static ChargeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new ChargeApiFactory(retrofitProvider);
  }

  public static ChargeApiService provideChargeApi(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module hands back null, so callers never receive a
    // null service.
    return Preconditions.checkNotNullFromProvides(CashManagementApiModule.INSTANCE.provideChargeApiService(retrofit));
  }
}
