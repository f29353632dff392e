/*
 * Registers SubmissionSuccessViewModel with Hilt through two ClassKey map entries. StateFlagModule
 * adds a true marker to the key set in the activity-retained component. StateBindingModule binds
 * the view model itself in the view model component.
 */
package submission;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = SubmissionSuccessViewModel.class
)
public final class StateModule {
  /**
   * The private constructor means the class is never instantiated; only its nested modules' static
   * or abstract binding methods are used.
   */
  private StateModule() {
  }

  @Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ActivityRetainedComponent.class
  )
  public static final class StateFlagModule {
    private StateFlagModule() {
    }

    @dagger.multibindings.IntoMap
    @Provides
    @dagger.multibindings.ClassKey(SubmissionSuccessViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @dagger.hilt.InstallIn(
      value = dagger.hilt.android.components.ViewModelComponent.class
  )
  public static abstract class StateBindingModule {
    private StateBindingModule() {
    }

    /**
     * Exposes the injected SubmissionSuccessViewModel as ViewModel in the view model map.
     */
    @dagger.multibindings.IntoMap
    @dagger.Binds
    @dagger.multibindings.ClassKey(SubmissionSuccessViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(SubmissionSuccessViewModel viewModel);
  }
}
