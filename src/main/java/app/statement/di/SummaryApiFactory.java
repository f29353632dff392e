package app.statement.di;

import com.prinonia.businessapp.statement.data.remote.summary.SummaryApiService;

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
public final class SummaryApiFactory implements Factory<SummaryApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public SummaryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static SummaryApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SummaryApiFactory(retrofitProvider);
  }

  public static SummaryApiService provideSummaryApi(Retrofit retrofit) {
    return Preconditions.f(StatementApiModule.INSTANCE.provideSummaryApiService(retrofit));
  }

  @Override
  public SummaryApiService get() {
    return provideSummaryApi(retrofitProvider.get());
  }
}
