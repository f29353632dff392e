/*
 * Dagger factory that assembles a SelneNixViewModel from six providers: the page use case, the
 * session store, the event use case, the dispatcher provider, a String and a SavedStateHandle. The
 * constructor or create only stores the providers. get then resolves all six in constructor order
 * and passes them to newInstance. ViewModelModule registers the same view model class in Hilt's
 * view model map.
 */
package app.di.provider;

import androidx.lifecycle.SavedStateHandle;

import api.session.SessionStore;

import app.common.DispatcherProvider;
import javax.inject.Provider;
import app.domain.usecases.SetEventUseCase;
import app.microfinance.pages.GetSelneNixPageUseCase;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Nothing is cached: each get() builds a new SelneNixViewModel. The qualifier recorded in the
 * metadata applies to one of the injected values.
 */
@ScopeMetadata
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@DaggerGenerated
public final class ErrorMessageFactory implements Factory<SelneNixViewModel> {
  private final Provider<GetSelneNixPageUseCase> apiProvider;

  private final Provider<SessionStore> cacheProvider;

  private final Provider<SetEventUseCase> resultProvider;

  private final Provider<DispatcherProvider> settingsProvider;

  /**
   * Supplies the plain String argument, which is fifth in the view model constructor.
   */
  private final Provider<String> messageProvider;

  /**
   * Supplies the SavedStateHandle, the last constructor argument, and is resolved again on every
   * get like the other providers.
   */
  private final Provider<SavedStateHandle> lifecycleProvider;

  public ErrorMessageFactory(Provider<GetSelneNixPageUseCase> apiProvider,
      Provider<SessionStore> cacheProvider, Provider<SetEventUseCase> resultProvider,
      Provider<DispatcherProvider> settingsProvider, Provider<String> messageProvider,
      Provider<SavedStateHandle> lifecycleProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.resultProvider = resultProvider;
    this.settingsProvider = settingsProvider;
    this.messageProvider = messageProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  public static ErrorMessageFactory create(Provider<GetSelneNixPageUseCase> apiProvider,
      Provider<SessionStore> cacheProvider, Provider<SetEventUseCase> resultProvider,
      Provider<DispatcherProvider> settingsProvider, Provider<String> messageProvider,
      Provider<SavedStateHandle> lifecycleProvider) {
    return new ErrorMessageFactory(apiProvider, cacheProvider, resultProvider, settingsProvider, messageProvider, lifecycleProvider);
  }

  /**
   * Parameter names repeat the provider field names but take resolved values. Their order must
   * match the SelneNixViewModel constructor.
   */
  public static SelneNixViewModel newInstance(GetSelneNixPageUseCase apiProvider,
      SessionStore cacheProvider, SetEventUseCase resultProvider,
      DispatcherProvider settingsProvider, String messageProvider, SavedStateHandle lifecycleProvider) {
    return new SelneNixViewModel(apiProvider, cacheProvider, resultProvider, settingsProvider, messageProvider, lifecycleProvider);
  }

  @Override
  public SelneNixViewModel get() {
    // Providers are resolved left to right, so if one throws, the view model is never built and
    // the later providers are not called.
    return newInstance(apiProvider.get(), cacheProvider.get(), resultProvider.get(), settingsProvider.get(), messageProvider.get(), lifecycleProvider.get());
  }
}
