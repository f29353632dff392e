package app.network.factories;

import com.prinonia.businessapp.cashmanagement.data.remote.limit.AddMoneyLimitApiService;

import app.di.core.c_2;

import pj0.e_2;
import pj0.h_2;
import pj0.s_2;
import pj0.w_2;
import pj0.x_2;

import retrofit2.Retrofit;

/**
 * Builds AddMoneyLimitApiService from whatever Retrofit the provider returns on each get() call.
 * The constructor only stores the provider.
 */
@e_2
@w_2
@x_2("javax.inject.Singleton")
public final class AddMoneyLimitApiFactory implements h_2<AddMoneyLimitApiService> {
  private final c_2<Retrofit> retrofitProvider;

  public AddMoneyLimitApiFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddMoneyLimitApiService get() {
    return provideAddMoneyLimitApi(retrofitProvider.get());
  }

  public static AddMoneyLimitApiFactory create(c_2<Retrofit> retrofitProvider) {
    return new AddMoneyLimitApiFactory(retrofitProvider);
  }

  /**
   * Static form of get() for callers that already hold a Retrofit; construction still goes through
   * CashManagementApiModule.INSTANCE.
   */
  public static AddMoneyLimitApiService provideAddMoneyLimitApi(Retrofit retrofit) {
    return s_2.f(CashManagementApiModule.INSTANCE.provideAddMoneyLimitApiService(retrofit));
  }
}
