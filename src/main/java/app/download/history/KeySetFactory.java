package app.download.history;

import app.common.DispatcherProvider;
import api.session.EventApi;
import app.statement.repository.DownloadMetadataRepository;
import app.statement.repository.DownloadStatementRepository;

import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeySetFactory implements dagger.internal.Factory<DownloadHistoryViewModel> {
  /**
   * Providers are stored unresolved; each one is read only when get() runs.
   */
  private final javax.inject.Provider<DownloadMetadataRepository> firstProvider;
  private final javax.inject.Provider<DownloadStatementRepository> secondProvider;
  private final javax.inject.Provider<EventApi> thirdProvider;
  private final javax.inject.Provider<DispatcherProvider> fourthProvider;

  public KeySetFactory(javax.inject.Provider<DownloadMetadataRepository> firstProvider, javax.inject.Provider<DownloadStatementRepository> secondProvider,
      javax.inject.Provider<EventApi> thirdProvider, javax.inject.Provider<DispatcherProvider> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static KeySetFactory create(
      javax.inject.Provider<DownloadMetadataRepository> firstProvider, javax.inject.Provider<DownloadStatementRepository> secondProvider,
      javax.inject.Provider<EventApi> thirdProvider, javax.inject.Provider<DispatcherProvider> fourthProvider) {
    return new KeySetFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Builds the view model from ready instances; argument order must match the
   * DownloadHistoryViewModel constructor.
   */
  public static DownloadHistoryViewModel provideKeySet(
      DownloadMetadataRepository firstProvider, DownloadStatementRepository secondProvider,
      EventApi thirdProvider, DispatcherProvider fourthProvider) {
    return new DownloadHistoryViewModel(
        firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  /**
   * Resolves all four providers on every call, so each call yields a new view model instance.
   */
  @Override
  public DownloadHistoryViewModel get() {
    return provideKeySet(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }
}
