/*
 * Creates GetMicrofinanceChargeUseCase objects for Dagger. get() takes one CouponService and one
 * TokenApi from the stored providers and hands them to newInstance, which calls the use case
 * constructor. create() wraps the providers in a factory, and newInstance() serves callers that
 * already hold both dependencies.
 */
package app.di.factories;

import api.session.TokenApi;
import app.store.CouponService;
import javax.inject.Provider;
import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountStatementFactory implements Factory<GetMicrofinanceChargeUseCase> {
  private final Provider<CouponService> balanceProvider;

  private final Provider<TokenApi> accountProvider;

  public AccountStatementFactory(Provider<CouponService> balanceProvider,
      Provider<TokenApi> accountProvider) {
    this.balanceProvider = balanceProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public GetMicrofinanceChargeUseCase get() {
    // Each call builds a new use case. Whether the CouponService and TokenApi are shared between
    // calls depends on the providers given.
    return newInstance(balanceProvider.get(), accountProvider.get());
  }

  public static AccountStatementFactory create(Provider<CouponService> balanceProvider,
      Provider<TokenApi> accountProvider) {
    return new AccountStatementFactory(balanceProvider, accountProvider);
  }

  public static GetMicrofinanceChargeUseCase newInstance(CouponService balanceProvider,
      TokenApi accountProvider) {
    return new GetMicrofinanceChargeUseCase(balanceProvider, accountProvider);
  }
}
