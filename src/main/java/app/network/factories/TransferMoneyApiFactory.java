/*
 * Dagger factory supplying the transfer-money API service. Each get() obtains a Retrofit from the
 * provider and hands it to CashManagementApiModule by way of provideTransferMoneyApi(); the
 * factory keeps no instance between calls. create() builds a new factory around a given provider.
 */
package app.network.factories;

import com.prinonia.businessapp.cashmanagement.data.remote.transfermoney.TransferMoneyApiService;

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
public final class TransferMoneyApiFactory implements Factory<TransferMoneyApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public TransferMoneyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TransferMoneyApiService get() {
    return provideTransferMoneyApi(retrofitProvider.get());
  }

  public static TransferMoneyApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new TransferMoneyApiFactory(retrofitProvider);
  }

  public static TransferMoneyApiService provideTransferMoneyApi(Retrofit retrofit) {
    // A null service from the module makes this call throw a NullPointerException instead of
    // returning.
    return Preconditions.checkNotNullFromProvides(CashManagementApiModule.INSTANCE.provideTransferMoneyApiService(retrofit));
  }
}
