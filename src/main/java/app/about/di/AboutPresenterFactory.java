package app.about.di;

import com.prinonia.businessapp.composables.ui.about.AboutViewModel;
import app.common.DispatcherProvider;
import javax.inject.Provider;
import api.session.EventApi;
import api.session.ScreenApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;

/**
 * Builds an AboutViewModel from three providers. Nothing here caches the result, so every get()
 * constructs a new instance.
 */
@dagger.internal.ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class AboutPresenterFactory implements Factory<AboutViewModel> {
  private final Provider<ScreenApi> firstProvider;

  private final Provider<EventApi> secondProvider;

  private final Provider<DispatcherProvider> thirdProvider;

  public AboutPresenterFactory(Provider<ScreenApi> firstProvider,
    Provider<EventApi> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  public static AboutPresenterFactory create(Provider<ScreenApi> firstProvider,
    Provider<EventApi> secondProvider, Provider<DispatcherProvider> thirdProvider) {
    return new AboutPresenterFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Takes values already in hand, in the same order as the AboutViewModel constructor: ScreenApi,
   * EventApi, DispatcherProvider.
   */
  public static AboutViewModel newInstance(ScreenApi first, EventApi second,
      DispatcherProvider third) {
    return new AboutViewModel(first, second, third);
  }

  @Override
  public AboutViewModel get() {
    // Each provider's get() runs again on every call.
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }
}
