/*
 * Creates InitPaymentUseCase objects for Dagger from three providers: a PaymentTokenService, a
 * TokenApi and a DispatcherProvider. get() asks each provider once and passes the results to
 * newInstance, which calls the constructor. create() is the static way to build the factory, and
 * newInstance() builds a use case without providers.
 */
package app.di.factories;

import api.session.TokenApi;
import app.common.DispatcherProvider;
import app.store.PaymentTokenService;
import javax.inject.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChargeFactory implements Factory<InitPaymentUseCase> {
  private final Provider<PaymentTokenService> chargeSourceProvider;

  private final Provider<TokenApi> accountProvider;

  private final Provider<DispatcherProvider> ledgerProvider;

  public ChargeFactory(Provider<PaymentTokenService> chargeSourceProvider,
      Provider<TokenApi> accountProvider, Provider<DispatcherProvider> ledgerProvider) {
    this.chargeSourceProvider = chargeSourceProvider;
    this.accountProvider = accountProvider;
    this.ledgerProvider = ledgerProvider;
  }

  @Override
  public InitPaymentUseCase get() {
    // Java evaluates the arguments left to right, so the providers are queried in constructor
    // order, once each. A new use case is returned on every call.
    return newInstance(chargeSourceProvider.get(), accountProvider.get(), ledgerProvider.get());
  }

  public static ChargeFactory create(Provider<PaymentTokenService> chargeSourceProvider,
      Provider<TokenApi> accountProvider, Provider<DispatcherProvider> ledgerProvider) {
    return new ChargeFactory(chargeSourceProvider, accountProvider, ledgerProvider);
  }

  public static InitPaymentUseCase newInstance(PaymentTokenService chargeSourceProvider,
      TokenApi accountProvider, DispatcherProvider ledgerProvider) {
    return new InitPaymentUseCase(chargeSourceProvider, accountProvider, ledgerProvider);
  }
}
