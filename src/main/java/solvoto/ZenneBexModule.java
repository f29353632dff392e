package solvoto;

import androidx.lifecycle.ViewModel;

import com.prinonia.businessapp.b2b.transfer.ZenneBexViewModel;

import di.markers.h_2;
import di.markers.i_2;

@aj0.a_2(topLevelClass = ZenneBexViewModel.class)
public final class ZenneBexModule {
  private ZenneBexModule() {
  }

  @h_2
  @ki0.e_2(mi0.f_2.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @ii0.a_2
    @rj0.d_2
    @rj0.f_2(ZenneBexViewModel.class)
    @si0.f_2
    public abstract ViewModel bindViewModel(ZenneBexViewModel vm);
  }

  @h_2
  @ki0.e_2(mi0.b_2.class)
  public static final class EnabledModule {
    private EnabledModule() {
    }

    @i_2
    @rj0.d_2
    @rj0.f_2(ZenneBexViewModel.class)
    @si0.f_2.a_2
    public static boolean provideEnabled() {
      return true;
    }
  }
}
