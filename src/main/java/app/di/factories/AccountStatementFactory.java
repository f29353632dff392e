package app.di.factories;

import api.session.TokenApi;
import app.store.CouponService;
import app.di.core.c_2;
import pj0.e_2;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Builds GetMicrofinanceChargeUseCase. It takes no DispatcherProvider, and the CouponService comes
 * before the TokenApi.
 */
@e_2
@w_2
@x_2
public final class AccountStatementFactory implements h_2<GetMicrofinanceChargeUseCase> {
  private final c_2<CouponService> balanceProvider;

  private final c_2<TokenApi> accountProvider;

  public AccountStatementFactory(c_2<CouponService> balanceProvider,
      c_2<TokenApi> accountProvider) {
    this.balanceProvider = balanceProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public GetMicrofinanceChargeUseCase get() {
    // A new use case on every call, and the providers are read only here.
    return newInstance(balanceProvider.get(), accountProvider.get());
  }

  public static AccountStatementFactory create(c_2<CouponService> balanceProvider,
      c_2<TokenApi> accountProvider) {
    return new AccountStatementFactory(balanceProvider, accountProvider);
  }

  public static GetMicrofinanceChargeUseCase newInstance(CouponService balanceProvider,
      TokenApi accountProvider) {
    return new GetMicrofinanceChargeUseCase(balanceProvider, accountProvider);
  }
}
