/*
 * Registers AcknowledgementViewModel with Hilt through two map multibindings keyed by its class.
 * One is a Boolean marker in the activity-retained component and the other is the view model
 * binding in the view model component. The private constructors stop these classes from being
 * instantiated.
 */
package acknowledgement;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = AcknowledgementViewModel.class
)
public final class ErrorMessageModule {
  private ErrorMessageModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class ErrorFlagModule {
    private ErrorFlagModule() {
    }

    /**
     * The value true is only a marker; the class key records which view model is present.
     */
    @dagger.multibindings.IntoMap
    @Provides
    @dagger.multibindings.ClassKey(AcknowledgementViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class ErrorBindingModule {
    private ErrorBindingModule() {
    }

    /**
     * Binds lets Dagger expose the injected view model as ViewModel without a method body.
     */
    @dagger.multibindings.IntoMap
    @dagger.Binds
    @dagger.multibindings.ClassKey(AcknowledgementViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(AcknowledgementViewModel viewModel);
  }
}
