/*
 * Creates PreInitApiService from the unqualified Retrofit binding through
 * ServiceModule.providePreInitApiService. Each get() resolves Retrofit and calls the module again,
 * holding no instance between calls.
 */
package core.di;

import com.prinonia.businessapp.core.data.remote.auth.preinit.PreInitApiService;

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
public final class PreInitApiFactory implements Factory<PreInitApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public PreInitApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PreInitApiService get() {
    return providePreInitApiService(retrofitProvider.get());
  }

  public static PreInitApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new PreInitApiFactory(retrofitProvider);
  }

  /**
   * Static shortcut; a null from the module throws a NullPointerException through
   * checkNotNullFromProvides rather than being injected.
   */
  public static PreInitApiService providePreInitApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.providePreInitApiService(retrofit));
  }
}
