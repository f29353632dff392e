package app.network.factories;

import com.prinonia.businessapp.cashmanagement.data.remote.charge.ChargeApiService;

import app.di.core.c_2;

import pj0.e_2;
import pj0.h_2;
import pj0.s_2;
import pj0.w_2;
import pj0.x_2;

import retrofit2.Retrofit;

/**
 * The provider is stored untouched; the Retrofit is fetched only inside get(), which then
 * delegates to CashManagementApiModule.INSTANCE.
 */
@e_2
@w_2
@x_2("javax.inject.Singleton")
public final class ChargeApiFactory implements h_2<ChargeApiService> {
  private final c_2<Retrofit> retrofitProvider;

  public ChargeApiFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChargeApiService get() {
    return provideChargeApi(retrofitProvider.get());
  }

  public static ChargeApiFactory create(c_2<Retrofit> retrofitProvider) {
    return new ChargeApiFactory(retrofitProvider);
  }

  /**
   * Static counterpart of get(); the result passes through s_2.f before being returned.
   */
  public static ChargeApiService provideChargeApi(Retrofit retrofit) {
    return s_2.f(CashManagementApiModule.INSTANCE.provideChargeApiService(retrofit));
  }
}
