/*
 * Supplies HistoryApiService under the LegacyApi qualifier for the activity-retained scope. get
 * takes a Retrofit instance from the provider on each call and hands it to provideHistoryApi,
 * which builds the service through the StatementApiModule singleton and throws if it returns null.
 */
package app.statement.di;

import com.prinonia.businessapp.statement.data.remote.history.HistoryApiService;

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
public final class HistoryApiFactory implements Factory<HistoryApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public HistoryApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static HistoryApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new HistoryApiFactory(retrofitProvider);
  }

  public static HistoryApiService provideHistoryApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(StatementApiModule.INSTANCE.provideHistoryApiService(retrofit));
  }

  @Override
  public HistoryApiService get() {
    return provideHistoryApi(retrofitProvider.get());
  }
}
