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
  private final javax.inject.Provider<SetEventUseCase> firstProvider;

  private final javax.inject.Provider<SavedStateHandle> secondProvider;

  private final javax.inject.Provider<DispatcherProvider> thirdProvider;

  public StateFactory(javax.inject.Provider<SetEventUseCase> firstProvider,
      javax.inject.Provider<SavedStateHandle> secondProvider, javax.inject.Provider<DispatcherProvider> thirdProvider) {this.firstProvider = firstProvider; this.secondProvider = secondProvider; this.thirdProvider = thirdProvider;}

  public static StateFactory create(javax.inject.Provider<SetEventUseCase> firstProvider,
      javax.inject.Provider<SavedStateHandle> secondProvider, javax.inject.Provider<DispatcherProvider> thirdProvider) {
    return new StateFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * The stateHandle is the second argument here, unlike in the other factories.
   */
  public static SubmissionSuccessViewModel newInstance(SetEventUseCase setEventUseCase,
      SavedStateHandle stateHandle, DispatcherProvider dispatcherProvider) {
    return new SubmissionSuccessViewModel(setEventUseCase, stateHandle, dispatcherProvider);
  }

  @Override
  public SubmissionSuccessViewModel get() {
    // Providers are resolved per call, matching the constructor order: event, state, dispatcher.
    return newInstance(firstProvider.get(),secondProvider.get(),thirdProvider.get());
  }
}
