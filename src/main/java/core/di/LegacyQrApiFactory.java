/*
 * Maps the LegacyApi-qualified Retrofit to a QRApiService through
 * ServiceModule.provideQrApiService. The binding is Singleton-scoped, yet get() itself calls the
 * module every time.
 */
package core.di;

import com.prinonia.businessapp.core.data.remote.qr.QRApiService;

import dagger.internal.DaggerGenerated;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import dagger.internal.QualifierMetadata;

import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@DaggerGenerated
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.LegacyApi")
@ScopeMetadata("javax.inject.Singleton")
public final class LegacyQrApiFactory implements Factory<QRApiService> {
  /**
   * Pulled on every get(); it must resolve to the LegacyApi-qualified Retrofit named in the
   * metadata.
   */
  private final Provider<Retrofit> retrofitProvider;

  public LegacyQrApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public QRApiService get() {
    return provideQrApiService(retrofitProvider.get());
  }

  public static LegacyQrApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new LegacyQrApiFactory(retrofitProvider);
  }

  /**
   * A null from the module is turned into a NullPointerException.
   */
  public static QRApiService provideQrApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ServiceModule.INSTANCE.provideQrApiService(retrofit));
  }
}
