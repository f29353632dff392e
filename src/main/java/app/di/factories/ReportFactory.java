package app.di.factories;

import api.session.TokenApi;
import app.common.DispatcherProvider;
import app.store.ReceiptService;
import app.di.core.c_2;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds GetReceiptsUseCase from a TokenApi, a ReceiptService and a DispatcherProvider. The
 * providers stay unread until get().
 */
@e_2
@w_2
@x_2
public final class ReportFactory implements h_2<GetReceiptsUseCase> {
  private final c_2<TokenApi> accountProvider;

  private final c_2<ReceiptService> reportSourceProvider;

  private final c_2<DispatcherProvider> ledgerProvider;

  public ReportFactory(c_2<TokenApi> accountProvider,
      c_2<ReceiptService> reportSourceProvider, c_2<DispatcherProvider> ledgerProvider) {
    this.accountProvider = accountProvider;
    this.reportSourceProvider = reportSourceProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public GetReceiptsUseCase get() {
    // Each call resolves all three providers and returns a new use case.
    return newInstance(accountProvider.get(), reportSourceProvider.get(), ledgerProvider.get());
  }

  public static ReportFactory create(c_2<TokenApi> accountProvider,
      c_2<ReceiptService> reportSourceProvider, c_2<DispatcherProvider> ledgerProvider) {
    return new ReportFactory(accountProvider, reportSourceProvider, ledgerProvider);
  }

  /**
   * Builds the use case from resolved values, in the same order as get().
   */
  public static GetReceiptsUseCase newInstance(TokenApi accountProvider,
      ReceiptService reportSourceProvider, DispatcherProvider ledgerProvider) {
    return new GetReceiptsUseCase(accountProvider, reportSourceProvider, ledgerProvider);
  }
}
