package app.di.factories;

import api.session.TokenApi;
import app.common.DispatcherProvider;
import app.store.PaymentTokenService;
import app.di.core.c_2;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds InitPaymentUseCase. The PaymentTokenService comes first, ahead of the TokenApi and the
 * DispatcherProvider.
 */
@e_2
@w_2
@x_2
public final class ChargeFactory implements h_2<InitPaymentUseCase> {
  private final c_2<PaymentTokenService> chargeSourceProvider;

  private final c_2<TokenApi> accountProvider;

  private final c_2<DispatcherProvider> ledgerProvider;

  public ChargeFactory(c_2<PaymentTokenService> chargeSourceProvider,
      c_2<TokenApi> accountProvider, c_2<DispatcherProvider> ledgerProvider) {
    this.chargeSourceProvider = chargeSourceProvider;
    this.accountProvider = accountProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public InitPaymentUseCase get() {
    // Each call reads all three providers and returns a fresh use case. Nothing is cached.
    return newInstance(chargeSourceProvider.get(), accountProvider.get(), ledgerProvider.get());
  }

  public static ChargeFactory create(c_2<PaymentTokenService> chargeSourceProvider,
      c_2<TokenApi> accountProvider, c_2<DispatcherProvider> ledgerProvider) {
    return new ChargeFactory(chargeSourceProvider, accountProvider, ledgerProvider);
  }

  /**
   * Construction from resolved values, with the PaymentTokenService first as in get().
   */
  public static InitPaymentUseCase newInstance(PaymentTokenService chargeSourceProvider,
      TokenApi accountProvider, DispatcherProvider ledgerProvider) {
    return new InitPaymentUseCase(chargeSourceProvider, accountProvider, ledgerProvider);
  }
}
