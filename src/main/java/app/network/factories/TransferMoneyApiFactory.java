package app.network.factories;

import com.prinonia.businessapp.cashmanagement.data.remote.transfermoney.TransferMoneyApiService;

import app.di.core.c_2;

import pj0.e_2;
import pj0.h_2;
import pj0.s_2;
import pj0.w_2;
import pj0.x_2;

import retrofit2.Retrofit;

/**
 * Same deferred pattern: the constructor keeps the provider, and each get() pulls a Retrofit and
 * builds TransferMoneyApiService through CashManagementApiModule.
 */
@e_2
@w_2
@x_2("javax.inject.Singleton")
public final class TransferMoneyApiFactory implements h_2<TransferMoneyApiService> {
  private final c_2<Retrofit> retrofitProvider;

  public TransferMoneyApiFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransferMoneyApiService get() {
    return provideTransferMoneyApi(retrofitProvider.get());
  }

  public static TransferMoneyApiFactory create(c_2<Retrofit> retrofitProvider) {
    return new TransferMoneyApiFactory(retrofitProvider);
  }

  /**
   * Callable with an existing Retrofit, bypassing the provider; construction is delegated to
   * CashManagementApiModule.INSTANCE.
   */
  public static TransferMoneyApiService provideTransferMoneyApi(Retrofit retrofit) {
    return s_2.f(CashManagementApiModule.INSTANCE.provideTransferMoneyApiService(retrofit));
  }
}
