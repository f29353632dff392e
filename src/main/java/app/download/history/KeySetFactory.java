package app.download.history;

import app.common.DispatcherProvider;
import api.session.EventApi;
import repository.DownloadMetadataRepository;
import repository.DownloadStatementRepository;

import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2
@x_2
public final class KeySetFactory implements pj0.h_2<DownloadHistoryViewModel> {
  /**
   * Providers are stored unresolved; each one is read only when get() runs.
   */
  private final jp0.c_2<DownloadMetadataRepository> firstProvider;
  private final jp0.c_2<DownloadStatementRepository> secondProvider;
  private final jp0.c_2<EventApi> thirdProvider;
  private final jp0.c_2<DispatcherProvider> fourthProvider;

  public KeySetFactory(jp0.c_2<DownloadMetadataRepository> firstProvider, jp0.c_2<DownloadStatementRepository> secondProvider,
      jp0.c_2<EventApi> thirdProvider, jp0.c_2<DispatcherProvider> fourthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  public static KeySetFactory create(
      jp0.c_2<DownloadMetadataRepository> firstProvider, jp0.c_2<DownloadStatementRepository> secondProvider,
      jp0.c_2<EventApi> thirdProvider, jp0.c_2<DispatcherProvider> fourthProvider) {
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
