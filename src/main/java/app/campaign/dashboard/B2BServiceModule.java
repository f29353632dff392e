package app.campaign.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;
@aj0.a_2(topLevelClass = B2BService.class)
public final class B2BServiceModule {
  private B2BServiceModule() {
  }

  @Module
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

  @Module
  @ki0.e_2(mi0.b_2.class)
  public static final class EnabledModule {
    private EnabledModule() {
    }

    @Provides
    @rj0.d_2
    @rj0.f_2(B2BService.class)
    @si0.f_2.a_2
    public static boolean provideEnabled() {
      // Constant true; B2BServiceKeySet returns this value unchanged.
      return true;
    }
  }
}
