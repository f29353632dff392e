package acknowledgement;

import androidx.lifecycle.SavedStateHandle;
import app.common.DispatcherProvider;
import remittance.usecases.GetAcknowledgementPageUseCase;
import app.domain.usecases.SetEventUseCase;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata("com.prinonia.businessapp.core.di.qualifiers.GenericErrorMessage")
@DaggerGenerated
public final class ErrorMessageFactory implements Factory<AcknowledgementViewModel> {
  private final javax.inject.Provider<GetAcknowledgementPageUseCase> firstProvider;

  private final javax.inject.Provider<SetEventUseCase> secondProvider;

  private final javax.inject.Provider<DispatcherProvider> thirdProvider;

  /**
   * Supplies the String that becomes genericErrorMessage, the fourth constructor argument.
   */
  private final javax.inject.Provider<String> fourthProvider;

  /**
   * Supplies the SavedStateHandle passed through as stateHandle, the fifth constructor argument.
   */
  private final javax.inject.Provider<SavedStateHandle> fifthProvider;

  public ErrorMessageFactory(javax.inject.Provider<GetAcknowledgementPageUseCase> firstProvider,
      javax.inject.Provider<SetEventUseCase> secondProvider, javax.inject.Provider<DispatcherProvider> thirdProvider,
      javax.inject.Provider<String> fourthProvider, javax.inject.Provider<SavedStateHandle> fifthProvider) {this.firstProvider = firstProvider; this.secondProvider = secondProvider; this.thirdProvider = thirdProvider; this.fourthProvider = fourthProvider; this.fifthProvider = fifthProvider;}

  public static ErrorMessageFactory create(javax.inject.Provider<GetAcknowledgementPageUseCase> firstProvider,
      javax.inject.Provider<SetEventUseCase> secondProvider, javax.inject.Provider<DispatcherProvider> thirdProvider,
      javax.inject.Provider<String> fourthProvider, javax.inject.Provider<SavedStateHandle> fifthProvider) {
    return new ErrorMessageFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  /**
   * Arguments are forwarded unchanged and in order; no null checks are made here.
   */
  public static AcknowledgementViewModel newInstance(
      GetAcknowledgementPageUseCase getAcknowledgementPageUseCase, SetEventUseCase setEventUseCase,
      DispatcherProvider dispatcherProvider, String genericErrorMessage, SavedStateHandle stateHandle) {
    return new AcknowledgementViewModel(getAcknowledgementPageUseCase, setEventUseCase, dispatcherProvider, genericErrorMessage, stateHandle);
  }

  @Override
  public AcknowledgementViewModel get() {
    // All five providers are resolved on every call, in parameter order.
    return newInstance(firstProvider.get(),secondProvider.get(),thirdProvider.get(),fourthProvider.get(),fifthProvider.get());
  }
}
