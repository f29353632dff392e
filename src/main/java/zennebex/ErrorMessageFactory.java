package zennebex;

import androidx.lifecycle.c0_2;

import app.common.DispatcherProvider;
import b2b.transfer.ZenneBexUseCase;
import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

/**
 * Creates ProcessingViewModel instances from the injected providers.
 */
@pj0.e_2
@w_2("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@x_2
public final class ErrorMessageFactory implements h_2<ProcessingViewModel> {
  private final jp0.c_2<ZenneBexUseCase> dependencyProvider;

  private final jp0.c_2<String> messageProvider;

  private final jp0.c_2<c0_2> lifecycleProvider;

  private final jp0.c_2<DispatcherProvider> resourceProvider;

  public ErrorMessageFactory(jp0.c_2<ZenneBexUseCase> dependencyProvider,
      jp0.c_2<String> messageProvider, jp0.c_2<c0_2> lifecycleProvider,
      jp0.c_2<DispatcherProvider> resourceProvider) {
    this.dependencyProvider = dependencyProvider;
    this.messageProvider = messageProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Builds a new ProcessingViewModel on every call. The providers' get() runs only here, never in
   * the constructor.
   */
  @Override
  public ProcessingViewModel get() {
    return newInstance(dependencyProvider.get(), messageProvider.get(), lifecycleProvider.get(), resourceProvider.get());
  }

  /**
   * Returns a new factory on each call and stores the providers without calling them.
   */
  public static ErrorMessageFactory create(jp0.c_2<ZenneBexUseCase> dependencyProvider,
      jp0.c_2<String> messageProvider, jp0.c_2<c0_2> lifecycleProvider,
      jp0.c_2<DispatcherProvider> resourceProvider) {
    return new ErrorMessageFactory(dependencyProvider, messageProvider, lifecycleProvider, resourceProvider);
  }

  /**
   * Passes the arguments through unchanged, in constructor order, with no null checks.
   */
  public static ProcessingViewModel newInstance(ZenneBexUseCase dependencyProvider,
      String message, c0_2 lifecycle, DispatcherProvider resource) {
    return new ProcessingViewModel(dependencyProvider, message, lifecycle, resource);
  }
}
