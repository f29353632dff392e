package acknowledgement;

import androidx.lifecycle.c0_2;
import app.common.DispatcherProvider;
import remittance.usecases.GetAcknowledgementPageUseCase;
import app.domain.usecases.SetEventUseCase;

import pj0.h_2;
import pj0.w_2;
import pj0.x_2;

@pj0.e_2
@w_2("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@x_2
public final class ErrorMessageFactory implements h_2<AcknowledgementViewModel> {
  private final jp0.c_2<GetAcknowledgementPageUseCase> firstProvider;

  private final jp0.c_2<SetEventUseCase> secondProvider;

  private final jp0.c_2<DispatcherProvider> thirdProvider;

  /**
   * Supplies the String that becomes genericErrorMessage, the fourth constructor argument.
   */
  private final jp0.c_2<String> fourthProvider;

  /**
   * Supplies the c0_2 passed through as stateHandle, the fifth constructor argument.
   */
  private final jp0.c_2<c0_2> fifthProvider;

  public ErrorMessageFactory(jp0.c_2<GetAcknowledgementPageUseCase> firstProvider,
      jp0.c_2<SetEventUseCase> secondProvider, jp0.c_2<DispatcherProvider> thirdProvider,
      jp0.c_2<String> fourthProvider, jp0.c_2<c0_2> fifthProvider) {this.firstProvider = firstProvider; this.secondProvider = secondProvider; this.thirdProvider = thirdProvider; this.fourthProvider = fourthProvider; this.fifthProvider = fifthProvider;}

  public static ErrorMessageFactory create(jp0.c_2<GetAcknowledgementPageUseCase> firstProvider,
      jp0.c_2<SetEventUseCase> secondProvider, jp0.c_2<DispatcherProvider> thirdProvider,
      jp0.c_2<String> fourthProvider, jp0.c_2<c0_2> fifthProvider) {
    return new ErrorMessageFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * Arguments are forwarded unchanged and in order; no null checks are made here.
   */
  public static AcknowledgementViewModel newInstance(
      GetAcknowledgementPageUseCase getAcknowledgementPageUseCase, SetEventUseCase setEventUseCase,
      DispatcherProvider dispatcherProvider, String genericErrorMessage, c0_2 stateHandle) {
    return new AcknowledgementViewModel(getAcknowledgementPageUseCase, setEventUseCase, dispatcherProvider, genericErrorMessage, stateHandle);
  }

  @Override
  public AcknowledgementViewModel get() {
    // All five providers are resolved on every call, in parameter order.
    return newInstance(firstProvider.get(),secondProvider.get(),thirdProvider.get(),fourthProvider.get(),fifthProvider.get());
  }
}
