/*
 * Dagger-generated factory that assembles PageSettingsRepositoryImpl from six dependencies, one of
 * them an Android Context. create stores six providers, and get asks each for a value and forwards
 * them through newInstance to the repository constructor, so every get call builds a separate
 * repository. The qualifier metadata records that the Context binding is the one qualified with
 * Hilt's ApplicationContext, so the application context is injected rather than an activity
 * context.
 */
package customerservice.di;

import android.content.Context;

import com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsApiService;

import app.prefs.CorePreferenceContract;
import app.util5.ErrorWrapper;
import javax.inject.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import app.customerservice2.CustomerServicePreferences;
import api.session.TokenApi;

@dagger.internal.ScopeMetadata
@QualifierMetadata(
    value = "dagger.hilt.android.qualifiers.ApplicationContext"
)
@DaggerGenerated
public final class SettingsFactory implements dagger.internal.Factory<PageSettingsRepositoryImpl> {
  /**
   * Provides the Context bound under the ApplicationContext qualifier named above.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PageSettingsApiService> serviceProvider;

  /**
   * Supplies the core preference store, passed on as the corePreference argument and kept apart
   * from the customer-service preferences below.
   */
  private final Provider<CorePreferenceContract> preferenceStoreProvider;

  private final Provider<CustomerServicePreferences> localDataSourceProvider;

  private final Provider<TokenApi> sessionProvider;

  private final Provider<ErrorWrapper> trackerProvider;

  public SettingsFactory(Provider<Context> contextProvider,
      Provider<PageSettingsApiService> serviceProvider,
      Provider<CorePreferenceContract> preferenceStoreProvider,
      Provider<CustomerServicePreferences> localDataSourceProvider,
      Provider<TokenApi> sessionProvider, Provider<ErrorWrapper> trackerProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PageSettingsRepositoryImpl get() {
    // Six arguments in constructor order: Context, page settings API, core preferences,
    // customer-service preferences, TokenApi, ErrorWrapper.
    return newInstance(contextProvider.get(), serviceProvider.get(), preferenceStoreProvider.get(), localDataSourceProvider.get(), sessionProvider.get(), trackerProvider.get());
  }

  public static SettingsFactory create(Provider<Context> contextProvider,
      Provider<PageSettingsApiService> serviceProvider,
      Provider<CorePreferenceContract> preferenceStoreProvider,
      Provider<CustomerServicePreferences> localDataSourceProvider,
      Provider<TokenApi> sessionProvider, Provider<ErrorWrapper> trackerProvider) {
    return new SettingsFactory(contextProvider, serviceProvider, preferenceStoreProvider, localDataSourceProvider, sessionProvider, trackerProvider);
  }

  /**
   * Static path for callers that already hold all six dependencies; it does no qualification or
   * lookup itself.
   */
  public static PageSettingsRepositoryImpl newInstance(Context context,
      PageSettingsApiService pageSettingsApiService, CorePreferenceContract corePreference,
      CustomerServicePreferences customerServicePreference, TokenApi sessionRepository,
      ErrorWrapper errorMapper) {
    return new PageSettingsRepositoryImpl(context, pageSettingsApiService, corePreference, customerServicePreference, sessionRepository, errorMapper);
  }
}
