/*
 * Creates GetReceiptsUseCase objects for Dagger from three providers: TokenApi, ReceiptService and
 * DispatcherProvider. get() resolves each once, in that order, and passes the values to
 * newInstance, which calls the constructor. create() builds the factory, and newInstance() builds
 * the use case without providers.
 */
package app.di.factories;

import api.session.TokenApi;
import app.common.DispatcherProvider;
import app.store.ReceiptService;
import javax.inject.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportFactory implements Factory<GetReceiptsUseCase> {
  private final Provider<TokenApi> accountProvider;

  /**
   * Supplies the ReceiptService, which becomes the use case's second constructor argument.
   */
  private final Provider<ReceiptService> reportSourceProvider;

  private final Provider<DispatcherProvider> ledgerProvider;

  public ReportFactory(Provider<TokenApi> accountProvider,
      Provider<ReceiptService> reportSourceProvider, Provider<DispatcherProvider> ledgerProvider) {
    this.accountProvider = accountProvider;
    this.reportSourceProvider = reportSourceProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetReceiptsUseCase get() {
    // Every call constructs a new GetReceiptsUseCase; nothing is cached in the factory itself.
    return newInstance(accountProvider.get(), reportSourceProvider.get(), ledgerProvider.get());
  }

  public static ReportFactory create(Provider<TokenApi> accountProvider,
      Provider<ReceiptService> reportSourceProvider, Provider<DispatcherProvider> ledgerProvider) {
    return new ReportFactory(accountProvider, reportSourceProvider, ledgerProvider);
  }

  public static GetReceiptsUseCase newInstance(TokenApi accountProvider,
      ReceiptService reportSourceProvider, DispatcherProvider ledgerProvider) {
    return new GetReceiptsUseCase(accountProvider, reportSourceProvider, ledgerProvider);
  }
}
