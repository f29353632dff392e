package app.di.error;

import androidx.lifecycle.ViewModel;

import di.markers.h_2;
import di.markers.i_2;

@aj0.a_2(topLevelClass = SubmissionFailedViewModel.class)
public final class ErrorViewModelModule {
  /**
   * Private constructor: the module only groups nested types and is never instantiated.
   */
  private ErrorViewModelModule() {}

  // Binds the view model under its class key.
  @h_2
  @ki0.e_2(mi0.f_2.class)
  public abstract static class ErrorViewModelBinder {
    private ErrorViewModelBinder() {}

    @ii0.a_2
    @rj0.d_2
    @rj0.f_2(SubmissionFailedViewModel.class)
    @si0.f_2
    public abstract ViewModel bind(SubmissionFailedViewModel viewModel);
  }

  // Adds the view model's class key to the view model key set.
  @h_2
  @ki0.e_2(mi0.b_2.class)
  public static final class ErrorKeySetEnabledModule {
    private ErrorKeySetEnabledModule() {}

    @i_2
    @rj0.d_2
    @rj0.f_2(SubmissionFailedViewModel.class)
    @si0.f_2.a_2
    public static boolean provideEnabled() {
      // Always true, so ErrorKeySetFactory.isEnabled() can never report false.
      return true;
    }
  }
}
