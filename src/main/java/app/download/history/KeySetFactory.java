/*
 * Dagger factory that builds DownloadHistoryViewModel instances from four injected dependencies.
 * create wraps the dependency providers once. Each get() then asks every provider for its current
 * value, in constructor order, and hands the values to provideKeySet, which constructs the view
 * model. provideKeySet is static, so it can be called without a factory instance when the
 * dependencies are already resolved.
 */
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
   * Providers are stored instead of resolved values, so dependencies are looked up at each view
   * model creation rather than when the factory is built.
   */
  private final javax.inject.Provider<DownloadMetadataRepository> downloadMetadataRepositoryProvider;
  private final javax.inject.Provider<DownloadStatementRepository> downloadStatementRepositoryProvider;
  private final javax.inject.Provider<EventApi> eventApiProvider;
  private final javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider;

  public KeySetFactory(javax.inject.Provider<DownloadMetadataRepository> downloadMetadataRepositoryProvider, javax.inject.Provider<DownloadStatementRepository> downloadStatementRepositoryProvider,
      javax.inject.Provider<EventApi> eventApiProvider, javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.downloadMetadataRepositoryProvider = downloadMetadataRepositoryProvider;
    this.downloadStatementRepositoryProvider = downloadStatementRepositoryProvider;
    this.eventApiProvider = eventApiProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  /**
   * Static creation entry point that behaves exactly like the constructor.
   */
  public static KeySetFactory create(
      javax.inject.Provider<DownloadMetadataRepository> downloadMetadataRepositoryProvider, javax.inject.Provider<DownloadStatementRepository> downloadStatementRepositoryProvider,
      javax.inject.Provider<EventApi> eventApiProvider, javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new KeySetFactory(downloadMetadataRepositoryProvider, downloadStatementRepositoryProvider, eventApiProvider, dispatcherProviderProvider);
  }

  /**
   * Nothing is cached here, so every call returns a separate view model object.
   */
  public static DownloadHistoryViewModel provideKeySet(
      DownloadMetadataRepository downloadMetadataRepository, DownloadStatementRepository downloadStatementRepository,
      EventApi eventApi, DispatcherProvider dispatcherProvider) {
    return new DownloadHistoryViewModel(
        downloadMetadataRepository, downloadStatementRepository, eventApi, dispatcherProvider);
  }

  @Override
  public DownloadHistoryViewModel get() {
    // Every call yields a new view model. The argument order must match provideKeySet's
    // parameters, which mirror the view model constructor, or the wrong dependency would be
    // passed.
    return provideKeySet(downloadMetadataRepositoryProvider.get(), downloadStatementRepositoryProvider.get(), eventApiProvider.get(), dispatcherProviderProvider.get());
  }
}
