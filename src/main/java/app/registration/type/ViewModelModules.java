/*
 * Registers RegistrationTypeViewModel with Hilt in two places, both keyed by the same class. One
 * is a binding that puts the view model into the ViewModel map of the ViewModelComponent. The
 * other is a provider that adds the class key to the key set in the ActivityRetainedComponent. The
 * two entries must stay in step, because each is looked up by that class key.
 */
package app.registration.type;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = RegistrationTypeViewModel.class)
public final class ViewModelModules {
  private ViewModelModules() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class ViewModelBinding {
    private ViewModelBinding() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(
        RegistrationTypeViewModel.class
    )
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel provideViewModel(RegistrationTypeViewModel vm);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class BooleanModule {
    private BooleanModule() {
    }

    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(
        RegistrationTypeViewModel.class
    )
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      // This constant is what ViewModelKeySetProvider.get() returns.
      return true;
    }
  }
}
