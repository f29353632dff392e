package app.statement.di;

import com.prinonia.businessapp.statement.data.remote.history.HistoryApiService;

import app.di.core.Provider;
import daggerinternal.DaggerGenerated;
import daggerinternal.Factory;
import daggerinternal.Preconditions;
import daggerinternal.QualifierMetadata;
import daggerinternal.ScopeMetadata;

import retrofit2.Retrofit;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.LegacyApi")
@DaggerGenerated
public final class HistoryApiFactory implements Factory<HistoryApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public HistoryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static HistoryApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new HistoryApiFactory(retrofitProvider);
  }

  public static HistoryApiService provideHistoryApi(Retrofit retrofit) {
    return Preconditions.f(StatementApiModule.INSTANCE.provideHistoryApiService(retrofit));
  }

  @Override
  public HistoryApiService get() {
    return provideHistoryApi(retrofitProvider.get());
  }
}
