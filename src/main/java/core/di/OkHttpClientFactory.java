/*
 * Reduces an injected Set of Integer-tagged clients to the single OkHttpClient that
 * RetrofitFactory takes, by delegating to NetworkModule.provideOkHttpClient. get() pulls the whole
 * set on every call and stores nothing.
 */
package core.di;

import java.util.Set;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.Pair;

import okhttp3.OkHttpClient;

/**
 * Takes the whole Set of Pair<Integer, OkHttpClient>. HttpClientEntryFactory produces that element
 * type. How one client is picked from the set is decided in NetworkModule.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * Provides the full Set, not single entries; an empty set is passed on as is, and the module
   * decides what happens then.
   */
  private final Provider<Set<Pair<Integer, OkHttpClient>>> clientSetProvider;

  public OkHttpClientFactory(Provider<Set<Pair<Integer, OkHttpClient>>> clientSetProvider) {
    this.clientSetProvider = clientSetProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(clientSetProvider.get());
  }

  public static OkHttpClientFactory create(
      Provider<Set<Pair<Integer, OkHttpClient>>> clientSetProvider) {
    return new OkHttpClientFactory(clientSetProvider);
  }

  /**
   * A null result fails with a NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient(Set<Pair<Integer, OkHttpClient>> clientSet) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(clientSet));
  }
}
