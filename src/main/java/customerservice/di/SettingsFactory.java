package customerservice.di;

import android.content.Context;

import com.prinonia.businessapp.customerservice.data.remote.settings.PageSettingsApiService;

import app.prefs.CorePreferenceContract;
import app.util5.ErrorWrapper;
import app.di.core.c_2;
import pj0.w_2;
import pj0.x_2;
import app.customerservice2.CustomerServicePreferences;
import api.session.TokenApi;

@pj0.e_2
@w_2(
    value = "dagger.hilt.android.qualifiers.ApplicationContext"
)
@x_2
public final class SettingsFactory implements pj0.h_2<PageSettingsRepositoryImpl> {
  private final c_2<Context> contextProvider;

  private final c_2<PageSettingsApiService> serviceProvider;

  private final c_2<CorePreferenceContract> preferenceStoreProvider;

  private final c_2<CustomerServicePreferences> localDataSourceProvider;

  private final c_2<TokenApi> sessionProvider;

  private final c_2<ErrorWrapper> trackerProvider;

  /**
   * The constructor and create take the same six providers in the same order; keep both in step
   * with newInstance.
   */
  public SettingsFactory(c_2<Context> contextProvider,
      c_2<PageSettingsApiService> serviceProvider,
      c_2<CorePreferenceContract> preferenceStoreProvider,
      c_2<CustomerServicePreferences> localDataSourceProvider,
      c_2<TokenApi> sessionProvider, c_2<ErrorWrapper> trackerProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public PageSettingsRepositoryImpl get() {
    // Each call resolves all six providers again, the Context included, and constructs a new
    // repository.
    return newInstance(contextProvider.get(), serviceProvider.get(), preferenceStoreProvider.get(), localDataSourceProvider.get(), sessionProvider.get(), trackerProvider.get());
  }

  public static SettingsFactory create(c_2<Context> contextProvider,
      c_2<PageSettingsApiService> serviceProvider,
      c_2<CorePreferenceContract> preferenceStoreProvider,
      c_2<CustomerServicePreferences> localDataSourceProvider,
      c_2<TokenApi> sessionProvider, c_2<ErrorWrapper> trackerProvider) {
    return new SettingsFactory(contextProvider, serviceProvider, preferenceStoreProvider, localDataSourceProvider, sessionProvider, trackerProvider);
  }

  /**
   * CorePreferenceContract and CustomerServicePreferences are separate types, so swapping the two
   * preference arguments fails to compile; order must follow the repository constructor.
   */
  public static PageSettingsRepositoryImpl newInstance(Context context,
      PageSettingsApiService pageSettingsApiService, CorePreferenceContract corePreference,
      CustomerServicePreferences customerServicePreference, TokenApi sessionRepository,
      ErrorWrapper errorMapper) {
    return new PageSettingsRepositoryImpl(context, pageSettingsApiService, corePreference, customerServicePreference, sessionRepository, errorMapper);
  }
}
