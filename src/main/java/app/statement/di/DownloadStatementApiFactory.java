/*
 * Supplies DownloadStatementApiService for the activity-retained scope by asking the
 * StatementApiModule singleton to build it from Retrofit. get fetches Retrofit from the provider
 * on each call and forwards it to provideDownloadStatementApi, which throws if the module returns
 * null. create and the constructor only store the provider.
 */
package app.statement.di;

import com.prinonia.businessapp.statement.data.remote.download.DownloadStatementApiService;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class DownloadStatementApiFactory implements Factory<DownloadStatementApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public DownloadStatementApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static DownloadStatementApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new DownloadStatementApiFactory(retrofitProvider);
  }

  public static DownloadStatementApiService provideDownloadStatementApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(StatementApiModule.INSTANCE.provideDownloadStatementApiService(retrofit));
  }

  @Override
  public DownloadStatementApiService get() {
    return provideDownloadStatementApi(retrofitProvider.get());
  }
}
