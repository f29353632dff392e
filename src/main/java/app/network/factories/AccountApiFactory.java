/*
 * Dagger factory for the account API service. get() takes the current Retrofit from the injected
 * provider and passes it to CashManagementApiModule, returning whatever service that module
 * builds. create() and the static provideAccountApi() let generated component code make the
 * factory or call the module directly.
 */
package app.network.factories;

import com.prinonia.businessapp.cashmanagement.data.remote.account.AccountApiService;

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
public final class AccountApiFactory implements Factory<AccountApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public AccountApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApiService get() {
    return provideAccountApi(retrofitProvider.get());
  }

  public static AccountApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AccountApiFactory(retrofitProvider);
  }

  public static AccountApiService provideAccountApi(Retrofit retrofit) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CashManagementApiModule.INSTANCE.provideAccountApiService(retrofit));
  }
}
