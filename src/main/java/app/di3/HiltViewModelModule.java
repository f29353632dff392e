package app.di3;

import androidx.lifecycle.j0_2;

import di.markers.i_2;

/**
 * Binds ZenneBexRatingViewModel into the view model map under its own class key.
 */
@aj0.a_2(
    topLevelClass = ZenneBexRatingViewModel.class
)
public final class HiltViewModelModule {
  /**
   * Holder of nested modules only, never instantiated.
   */
  private HiltViewModelModule() {
  }

  @ii0.h_2
  @ki0.e_2(mi0.f_2.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @ii0.a_2
    @rj0.d_2
    @rj0.f_2(ZenneBexRatingViewModel.class)
    @si0.f_2
    public abstract j0_2 bindViewModel(
        ZenneBexRatingViewModel viewModel);
  }

  @ii0.h_2
  @ki0.e_2(mi0.b_2.class)
  public static final class ProvidesEnabled {
    private ProvidesEnabled() {
    }

    @i_2
    @rj0.d_2
    @rj0.f_2(ZenneBexRatingViewModel.class)
    @si0.f_2.a_2
    public static boolean enabled() {
      // Constant true, so this view model's key is always in the key set.
      return true;
    }
  }
}
