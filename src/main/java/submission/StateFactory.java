package submission;

import androidx.lifecycle.c0_2;
import app.common.DispatcherProvider;
import app.domain.usecases.SetEventUseCase;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2
@x_2
public final class StateFactory implements h_2<SubmissionSuccessViewModel> {
  private final jp0.c_2<SetEventUseCase> firstProvider;

  private final jp0.c_2<c0_2> secondProvider;

  private final jp0.c_2<DispatcherProvider> thirdProvider;

  public StateFactory(jp0.c_2<SetEventUseCase> firstProvider,
      jp0.c_2<c0_2> secondProvider, jp0.c_2<DispatcherProvider> thirdProvider) {this.firstProvider = firstProvider; this.secondProvider = secondProvider; this.thirdProvider = thirdProvider;}

  public static StateFactory create(jp0.c_2<SetEventUseCase> firstProvider,
      jp0.c_2<c0_2> secondProvider, jp0.c_2<DispatcherProvider> thirdProvider) {
    return new StateFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * The stateHandle is the second argument here, unlike in the other factories.
   */
  public static SubmissionSuccessViewModel newInstance(SetEventUseCase setEventUseCase,
      c0_2 stateHandle, DispatcherProvider dispatcherProvider) {
    return new SubmissionSuccessViewModel(setEventUseCase, stateHandle, dispatcherProvider);
  }

  @Override
  public SubmissionSuccessViewModel get() {
    // Providers are resolved per call, matching the constructor order: event, state, dispatcher.
    return newInstance(firstProvider.get(),secondProvider.get(),thirdProvider.get());
  }
}
