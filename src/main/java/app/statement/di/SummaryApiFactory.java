/*
 * Supplies SummaryApiService under the LegacyApi qualifier for the activity-retained scope. Each
 * get call fetches Retrofit from the provider and passes it to provideSummaryApi, which delegates
 * to the StatementApiModule singleton and throws when that yields null.
 */
package app.statement.di;

import com.prinonia.businessapp.statement.data.remote.summary.SummaryApiService;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
    return Preconditions.checkNotNullFromProvides(StatementApiModule.INSTANCE.provideSummaryApiService(retrofit));
  }

  @Override
  public SummaryApiService get() {
    return provideSummaryApi(retrofitProvider.get());
  }
}
