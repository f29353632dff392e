package app.di2;

import androidx.lifecycle.j0_2;

import di.markers.h_2;
import di.markers.i_2;

@aj0.a_2(topLevelClass = SubmissionSuccessViewModel.class)
public final class ViewModelModule {
  /**
   * Private constructors: these modules only carry declarations and are never instantiated.
   */
  private ViewModelModule() {
  }

  @h_2
  @ki0.e_2(mi0.f_2.class)
  public static abstract class BindingModule {
    private BindingModule() {
    }

    @ii0.a_2
    @rj0.d_2
    @rj0.f_2(SubmissionSuccessViewModel.class)
    @si0.f_2
    public abstract j0_2 bindFactory(SubmissionSuccessViewModel factory);
  }

  @h_2
  @ki0.e_2(mi0.b_2.class)
  public static final class KeySetModule {
    private KeySetModule() {
    }

    @i_2
    @rj0.d_2
    @rj0.f_2(SubmissionSuccessViewModel.class)
    @si0.f_2.a_2
    public static boolean provideEnabled() {
      // Always true; KeySetFactory returns this same value for the SubmissionSuccessViewModel key.
      return true;
    }
  }
}
