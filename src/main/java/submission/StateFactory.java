/*
 * Builds SubmissionSuccessViewModel instances. get() takes a SetEventUseCase, a SavedStateHandle
 * and a DispatcherProvider from the stored providers and passes them to newInstance, which calls
 * the constructor in that order. Nothing is cached, so each get() returns a new view model.
 */
package submission;

import androidx.lifecycle.SavedStateHandle;
import app.common.DispatcherProvider;
import app.domain.usecases.SetEventUseCase;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@dagger.internal.ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StateFactory implements Factory<SubmissionSuccessViewModel> {
  private final javax.inject.Provider<SetEventUseCase> setEventUseCaseProvider;

  /**
   * The SavedStateHandle is the second dependency here, matching this constructor, whereas the
   * acknowledgement factory takes it last. The order in newInstance and get() must follow this
   * constructor.
   */
  private final javax.inject.Provider<SavedStateHandle> stateHandleProvider;

  private final javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider;

  public StateFactory(javax.inject.Provider<SetEventUseCase> setEventUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> stateHandleProvider, javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider) {this.setEventUseCaseProvider = setEventUseCaseProvider; this.stateHandleProvider = stateHandleProvider; this.dispatcherProviderProvider = dispatcherProviderProvider;}

  public static StateFactory create(javax.inject.Provider<SetEventUseCase> setEventUseCaseProvider,
      javax.inject.Provider<SavedStateHandle> stateHandleProvider, javax.inject.Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new StateFactory(setEventUseCaseProvider, stateHandleProvider, dispatcherProviderProvider);
  }

  public static SubmissionSuccessViewModel newInstance(SetEventUseCase setEventUseCase,
      SavedStateHandle stateHandle, DispatcherProvider dispatcherProvider) {
    return new SubmissionSuccessViewModel(setEventUseCase, stateHandle, dispatcherProvider);
  }

  @Override
  public SubmissionSuccessViewModel get() {
    // Java calls the providers left to right, so if one throws, the providers after it are not
    // called.
    return newInstance(setEventUseCaseProvider.get(),stateHandleProvider.get(),dispatcherProviderProvider.get());
  }
}
