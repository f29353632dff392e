package core.di;

import com.prinonia.businessapp.core.data.remote.amounts.SuggestedAmountsApiService;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Singleton-scoped SuggestedAmountsApiService built from the unqualified Retrofit. Each get()
 * still calls ServiceModule again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SuggestedAmountsApiFactory implements Factory<SuggestedAmountsApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public SuggestedAmountsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SuggestedAmountsApiService get() {
    return provideSuggestedAmountsApiService(retrofitProvider.get());
  }

  public static SuggestedAmountsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SuggestedAmountsApiFactory(retrofitProvider);
  }

  /**
   * A null from provideSuggestedAmountsApiService throws NullPointerException rather than being
   * injected.
   */
  public static SuggestedAmountsApiService provideSuggestedAmountsApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideSuggestedAmountsApiService(retrofit));
  }
}
