/*
 * Turns a Retrofit instance into a BalanceApiService through
 * ServiceModule.provideBalanceApiService, resolving the Retrofit provider again on each get().
 */
package core.di;

import com.prinonia.businessapp.core.data.remote.balance.BalanceApiService;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BalanceApiFactory implements Factory<BalanceApiService> {
  /**
   * No qualifier is listed, so this takes the unqualified Retrofit binding, unlike the Legacy
   * factories, which take the LegacyApi-qualified one.
   */
  private final Provider<Retrofit> retrofitProvider;

  public BalanceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BalanceApiService get() {
    return provideBalanceApiService(retrofitProvider.get());
  }

  public static BalanceApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new BalanceApiFactory(retrofitProvider);
  }

  /**
   * The module result passes through checkNotNullFromProvides, so a null return fails here with a
   * NullPointerException instead of reaching the injection site.
   */
  public static BalanceApiService provideBalanceApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideBalanceApiService(retrofit));
  }
}
