package solvoto;

import com.prinonia.businessapp.b2b.transfer.ZenneBexViewModel;

import app.common.DispatcherProvider;
import app.domain.usecases.SetEventUseCase;
import app.domain.usecases.SetScreenNameUseCase;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2
@x_2
public final class ZenneBexProvider implements h_2<ZenneBexViewModel> {
  /**
   * Supplies the SetScreenNameUseCase, which goes first to the view model constructor.
   */
  private final jp0.c_2<SetScreenNameUseCase> serviceProvider;

  private final jp0.c_2<SetEventUseCase> configProvider;

  private final jp0.c_2<DispatcherProvider> repositoryProvider;

  public ZenneBexProvider(
      jp0.c_2<SetScreenNameUseCase> serviceProvider,
      jp0.c_2<SetEventUseCase> configProvider,
      jp0.c_2<DispatcherProvider> repositoryProvider) {
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ZenneBexViewModel get() {
    // Each provider is resolved at call time, in constructor order: screen name, then event, then
    // dispatcher.
    return newInstance(serviceProvider.get(), configProvider.get(), repositoryProvider.get());
  }

  public static ZenneBexProvider create(
      jp0.c_2<SetScreenNameUseCase> serviceProvider,
      jp0.c_2<SetEventUseCase> configProvider,
      jp0.c_2<DispatcherProvider> repositoryProvider) {
    // Only stores the providers; nothing is resolved until get().
    return new ZenneBexProvider(serviceProvider, configProvider, repositoryProvider);
  }

  public static ZenneBexViewModel newInstance(SetScreenNameUseCase screenNameUseCase,
      SetEventUseCase eventUseCase, DispatcherProvider dispatcherProvider) {
    return new ZenneBexViewModel(screenNameUseCase, eventUseCase, dispatcherProvider);
  }
}
