package app.transfer.complete;

import androidx.lifecycle.j0_2;

import di.markers.h_2;
import di.markers.i_2;

/**
 * Hilt modules for {@link TransferMoneyFinalViewModel}.
 */
@aj0.a_2(topLevelClass = TransferMoneyFinalViewModel.class)
public final class ViewModelModule {
  /**
   * Only a holder for the nested modules; never instantiated.
   */
  private ViewModelModule() {
  }

  /**
   * Binds the view model into the view model map.
   */
  @h_2
  @ki0.e_2(mi0.f_2.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * Maps TransferMoneyFinalViewModel to its own class key; the parameter is returned as j0_2.
     */
    @ii0.a_2
    @rj0.d_2
    @rj0.f_2(TransferMoneyFinalViewModel.class)
    @si0.f_2
    public abstract j0_2 bindViewModel(TransferMoneyFinalViewModel vm);
  }

  /** Adds the view model to the view model key set. */
  @h_2
  @ki0.e_2(mi0.b_2.class)
  public static final class FlagModule {
    private FlagModule() {
    }

    @i_2
    @rj0.d_2
    @rj0.f_2(TransferMoneyFinalViewModel.class)
    @si0.f_2.a_2
    public static boolean provideFlag() {
      // Always true; the value only records that TransferMoneyFinalViewModel belongs in the key
      // set.
      return true;
    }
  }
}
