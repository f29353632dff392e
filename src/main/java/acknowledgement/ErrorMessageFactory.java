/*
 * Builds AcknowledgementViewModel instances for Dagger. The constructor or create() stores five
 * providers. Each get() call takes one value from every provider and passes them to newInstance,
 * which calls the view model constructor in the same argument order. The class keeps no state
 * besides the providers, so nothing is cached between calls.
 */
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
  private final javax.inject.Provider<GetAcknowledgementPageUseCase> getAcknowledgementPageUseCaseProvider;

  private final javax.inject.Provider<SetEventUseCase> setEventUseCaseProvider;

  private final javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider;

  /**
   * Supplies the String bound under the qualifier named in this class's QualifierMetadata, which
   * keeps it apart from any other String binding.
   */
  private final javax.inject.Provider<String> genericErrorMessageProvider;

  /**
   * Supplies the SavedStateHandle passed through as stateHandle, the fifth constructor argument.
   */
  private final javax.inject.Provider<SavedStateHandle> stateHandleProvider;

  public ErrorMessageFactory(javax.inject.Provider<GetAcknowledgementPageUseCase> getAcknowledgementPageUseCaseProvider,
      javax.inject.Provider<SetEventUseCase> setEventUseCaseProvider, javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider,
      javax.inject.Provider<String> genericErrorMessageProvider, javax.inject.Provider<SavedStateHandle> stateHandleProvider) {this.getAcknowledgementPageUseCaseProvider = getAcknowledgementPageUseCaseProvider; this.setEventUseCaseProvider = setEventUseCaseProvider; this.dispatcherProviderProvider = dispatcherProviderProvider; this.genericErrorMessageProvider = genericErrorMessageProvider; this.stateHandleProvider = stateHandleProvider;}

  public static ErrorMessageFactory create(javax.inject.Provider<GetAcknowledgementPageUseCase> getAcknowledgementPageUseCaseProvider,
      javax.inject.Provider<SetEventUseCase> setEventUseCaseProvider, javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider,
      javax.inject.Provider<String> genericErrorMessageProvider, javax.inject.Provider<SavedStateHandle> stateHandleProvider) {
    return new ErrorMessageFactory(getAcknowledgementPageUseCaseProvider, setEventUseCaseProvider, dispatcherProviderProvider, genericErrorMessageProvider, stateHandleProvider);
  }

  /**
   * Static, so code that already holds the five dependencies can build the view model without
   * providers. The parameter order must match the AcknowledgementViewModel constructor exactly.
   */
  public static AcknowledgementViewModel newInstance(
      GetAcknowledgementPageUseCase getAcknowledgementPageUseCase, SetEventUseCase setEventUseCase,
      DispatcherProvider dispatcherProvider, String genericErrorMessage, SavedStateHandle stateHandle) {
    return new AcknowledgementViewModel(getAcknowledgementPageUseCase, setEventUseCase, dispatcherProvider, genericErrorMessage, stateHandle);
  }

  @Override
  public AcknowledgementViewModel get() {
    // Java evaluates the provider calls left to right, in argument order, and each get() builds a
    // fresh view model, so two calls yield two distinct instances.
    return newInstance(getAcknowledgementPageUseCaseProvider.get(),setEventUseCaseProvider.get(),dispatcherProviderProvider.get(),genericErrorMessageProvider.get(),stateHandleProvider.get());
  }
}
