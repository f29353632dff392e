package app.network.factories;

import com.prinonia.businessapp.cashmanagement.data.remote.home.BankApiService;

import app.di.core.c_2;

import pj0.e_2;
import pj0.h_2;
import pj0.s_2;
import pj0.w_2;
import pj0.x_2;

import retrofit2.Retrofit;

/**
 * get() resolves the Retrofit lazily from the provider and hands it to
 * CashManagementApiModule.INSTANCE to build the BankApiService.
 */
@e_2
@w_2
@x_2("javax.inject.Singleton")
public final class BankApiFactory implements h_2<BankApiService> {
  private final c_2<Retrofit> retrofitProvider;

  public BankApiFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BankApiService get() {
    return provideBankApi(retrofitProvider.get());
  }

  public static BankApiFactory create(c_2<Retrofit> retrofitProvider) {
    return new BankApiFactory(retrofitProvider);
  }

  /**
   * Takes the Retrofit directly, so no provider is involved on this path.
   */
  public static BankApiService provideBankApi(Retrofit retrofit) {
    return s_2.f(CashManagementApiModule.INSTANCE.provideBankApiService(retrofit));
  }
}
