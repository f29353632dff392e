package app.statement.di;

import com.prinonia.businessapp.statement.data.remote.download.DownloadStatementApiService;

import app.di.core.Provider;
import daggerinternal.DaggerGenerated;
import daggerinternal.Factory;
import daggerinternal.Preconditions;
import daggerinternal.QualifierMetadata;
import daggerinternal.ScopeMetadata;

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
    return Preconditions.f(StatementApiModule.INSTANCE.provideDownloadStatementApiService(retrofit));
  }

  @Override
  public DownloadStatementApiService get() {
    return provideDownloadStatementApi(retrofitProvider.get());
  }
}
