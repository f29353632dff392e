/*
 * Combines the RequestHeaderInterceptor from UseCaseFactory and the ErrorResponseInterceptor from
 * ErrorHandlerFactory into one Integer-keyed OkHttpClient entry through
 * NetworkModule.provideHttpClientEntry. create() wraps the two providers, and get() resolves both
 * on each call.
 */
package core.di;

import app.network.ErrorResponseInterceptor;

import app.network.RequestHeaderInterceptor;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Pair;

import okhttp3.OkHttpClient;

/**
 * Yields a single Pair<Integer, OkHttpClient>, the element type of the Set that
 * OkHttpClientFactory consumes. Nothing is cached here despite the Singleton scope.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class HttpClientEntryFactory implements Factory<Pair<Integer, OkHttpClient>> {
  /**
   * Resolved first in get(), before errorProvider, matching the parameter order of
   * provideHttpClientEntry.
   */
  private final Provider<RequestHeaderInterceptor> interceptorProvider;

  private final Provider<ErrorResponseInterceptor> errorProvider;

  public HttpClientEntryFactory(Provider<RequestHeaderInterceptor> interceptorProvider,
      Provider<ErrorResponseInterceptor> errorProvider) {
    this.interceptorProvider = interceptorProvider;
    this.errorProvider = errorProvider;
  }

  @Override
  public Pair<Integer, OkHttpClient> get() {
    return provideHttpClientEntry(interceptorProvider.get(), errorProvider.get());
  }

  public static HttpClientEntryFactory create(Provider<RequestHeaderInterceptor> interceptorProvider,
      Provider<ErrorResponseInterceptor> errorProvider) {
    return new HttpClientEntryFactory(interceptorProvider, errorProvider);
  }

  public static Pair<Integer, OkHttpClient> provideHttpClientEntry(
      RequestHeaderInterceptor interceptor, ErrorResponseInterceptor error) {
    // checkNotNullFromProvides rejects a null Pair but does not look inside it, so the module
    // itself must make sure the Integer and the client are non-null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpClientEntry(interceptor, error));
  }
}
