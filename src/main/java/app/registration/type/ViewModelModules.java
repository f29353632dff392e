package app.registration.type;

import androidx.lifecycle.ViewModel;

import di.markers.h_2;
import di.markers.i_2;

@aj0.a_2(topLevelClass = RegistrationTypeViewModel.class)
public final class ViewModelModules {
  /**
   * Private constructor keeps this holder from being instantiated.
   */
  private ViewModelModules() {
  }

  @h_2
  @ki0.e_2(mi0.f_2.class)
  public static abstract class ViewModelBinding {
    private ViewModelBinding() {
    }

    @dagger.Binds
    @rj0.d_2
    @rj0.f_2(
        RegistrationTypeViewModel.class
    )
    @si0.f_2
    public abstract ViewModel provideViewModel(RegistrationTypeViewModel vm);
  }

  @h_2
  @ki0.e_2(mi0.b_2.class)
  public static final class BooleanModule {
    private BooleanModule() {
    }

    @i_2
    @rj0.d_2
    @rj0.f_2(
        RegistrationTypeViewModel.class
    )
    @si0.f_2.a_2
    public static boolean isEnabled() {
      // Always true. ViewModelKeySetProvider returns this value unchanged.
      return true;
    }
  }
}
