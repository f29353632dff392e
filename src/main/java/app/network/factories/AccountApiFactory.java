package app.network.factories;

import com.prinonia.businessapp.cashmanagement.data.remote.account.AccountApiService;

import app.di.core.c_2;

import pj0.e_2;
import pj0.h_2;
import pj0.s_2;
import pj0.w_2;
import pj0.x_2;

import retrofit2.Retrofit;

/**
 * Each get() reads the Retrofit from the provider at call time, not in the constructor, and
 * delegates building the service to CashManagementApiModule.INSTANCE.
 */
@e_2
@w_2
@x_2("javax.inject.Singleton")
public final class AccountApiFactory implements h_2<AccountApiService> {
  private final c_2<Retrofit> retrofitProvider;

  public AccountApiFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApiService get() {
    return provideAccountApi(retrofitProvider.get());
  }

  /**
   * Static entry point wrapping a provider; the provider is not read until get() runs.
   */
  public static AccountApiFactory create(c_2<Retrofit> retrofitProvider) {
    return new AccountApiFactory(retrofitProvider);
  }

  public static AccountApiService provideAccountApi(Retrofit retrofit) {
    return s_2.f(CashManagementApiModule.INSTANCE.provideAccountApiService(retrofit));
  }
}
