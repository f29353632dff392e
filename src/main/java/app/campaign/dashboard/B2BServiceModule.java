package app.campaign.dashboard;

import androidx.lifecycle.ViewModel;

import di.markers.h_2;
import di.markers.i_2;

@aj0.a_2(topLevelClass = B2BService.class)
public final class B2BServiceModule {
  private B2BServiceModule() {
  }

  @h_2
  @ki0.e_2(mi0.f_2.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @ii0.a_2
    @rj0.d_2
    @rj0.f_2(B2BService.class)
    @si0.f_2
    public abstract ViewModel bindViewModel(B2BService vm);
  }

  @h_2
  @ki0.e_2(mi0.b_2.class)
  public static final class EnabledModule {
    private EnabledModule() {
    }

    @i_2
    @rj0.d_2
    @rj0.f_2(B2BService.class)
    @si0.f_2.a_2
    public static boolean provideEnabled() {
      // Constant true; B2BServiceKeySet returns this value unchanged.
      return true;
    }
  }
}
