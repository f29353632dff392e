package zennebex;

import androidx.lifecycle.j0_2;

import di.markers.h_2;
import di.markers.i_2;

/**
 * Hilt modules contributing ProcessingViewModel.
 */
@aj0.a_2(
    topLevelClass = ProcessingViewModel.class
)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  /**
   * Registers the key of ProcessingViewModel.
   */
  @h_2
  @ki0.e_2(mi0.b_2.class)
  public static final class ProvidesModule {
    private ProvidesModule() {
    }

    @i_2
    @rj0.d_2
    @rj0.f_2(ProcessingViewModel.class)
    @si0.f_2.a_2
    public static boolean isEnabled() {
      // Always true. ViewModelKeySetProvider returns this value unchanged.
      return true;
    }
  }

  /**
   * Binds ProcessingViewModel into the view model map.
   */
  @h_2
  @ki0.e_2(mi0.f_2.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @ii0.a_2
    @rj0.d_2
    @rj0.f_2(ProcessingViewModel.class)
    @si0.f_2
    public abstract j0_2 viewModelFactory(ProcessingViewModel viewModel);
  }
}
