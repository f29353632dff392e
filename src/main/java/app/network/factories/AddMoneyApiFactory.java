package app.network.factories;

import com.prinonia.businessapp.cashmanagement.data.remote.addmoney.AddMoneyApiService;

import app.di.core.c_2;

import pj0.e_2;
import pj0.h_2;
import pj0.s_2;
import pj0.w_2;
import pj0.x_2;

import retrofit2.Retrofit;

/**
 * Resolution of the Retrofit is deferred to get(), so creating this factory never touches the
 * provider.
 */
@e_2
@w_2
@x_2("javax.inject.Singleton")
public final class AddMoneyApiFactory implements h_2<AddMoneyApiService> {
  private final c_2<Retrofit> retrofitProvider;

  public AddMoneyApiFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddMoneyApiService get() {
    return provideAddMoneyApi(retrofitProvider.get());
  }

  public static AddMoneyApiFactory create(c_2<Retrofit> retrofitProvider) {
    return new AddMoneyApiFactory(retrofitProvider);
  }

  /**
   * Usable without a factory instance; the service itself comes from
   * CashManagementApiModule.INSTANCE, passed through s_2.f before returning.
   */
  public static AddMoneyApiService provideAddMoneyApi(Retrofit retrofit) {
    return s_2.f(CashManagementApiModule.INSTANCE.provideAddMoneyApiService(retrofit));
  }
}
