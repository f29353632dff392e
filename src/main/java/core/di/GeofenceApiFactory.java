/*
 * Creates GeofenceApiService from the unqualified Retrofit binding through
 * ServiceModule.provideGeofenceApiService. get() resolves Retrofit on every call and keeps nothing
 * between calls.
 */
package core.di;

import com.prinonia.businessapp.core.data.remote.geofence.GeofenceApiService;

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
public final class GeofenceApiFactory implements Factory<GeofenceApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public GeofenceApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GeofenceApiService get() {
    return provideGeofenceApiService(retrofitProvider.get());
  }

  public static GeofenceApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new GeofenceApiFactory(retrofitProvider);
  }

  /**
   * Static path for callers that already hold a Retrofit; the module result is null-checked and
   * throws a NullPointerException rather than returning null.
   */
  public static GeofenceApiService provideGeofenceApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideGeofenceApiService(retrofit));
  }
}
