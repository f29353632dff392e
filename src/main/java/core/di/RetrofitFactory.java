/*
 * Assembles Retrofit through NetworkModule.provideRetrofit from the OkHttpClient chosen by
 * OkHttpClientFactory, a base URL String, and the Moshi from DefaultDispatcherFactory. Each get()
 * fetches all three inputs again and calls the module, with no caching here. The Retrofit it
 * returns is the type the API-service factories take.
 */
package core.di;

import okhttp3.OkHttpClient;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import com.squareup.moshi.Moshi;

import retrofit2.Retrofit;

/**
 * baseUrl is a String matched by its Named qualifier, so any other Named String of the same name
 * would be taken instead. Inputs resolve as client, baseUrl, then Moshi.
 */
@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@ScopeMetadata("javax.inject.Singleton")
public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> baseUrlProvider;

  /**
   * Supplies the Moshi passed as the module's third argument.
   */
  private final Provider<Moshi> factoryProvider;

  public RetrofitFactory(Provider<OkHttpClient> clientProvider, Provider<String> baseUrlProvider,
      Provider<Moshi> factoryProvider) {
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(clientProvider.get(), baseUrlProvider.get(), factoryProvider.get());
  }

  public static RetrofitFactory create(Provider<OkHttpClient> clientProvider,
      Provider<String> baseUrlProvider, Provider<Moshi> factoryProvider) {
    return new RetrofitFactory(clientProvider, baseUrlProvider, factoryProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient client, String baseUrl, Moshi factory) {
    // A null Retrofit from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit(client, baseUrl, factory));
  }
}
