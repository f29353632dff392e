package app.download.history;

import androidx.lifecycle.ViewModel;

@aj0.a_2(topLevelClass = DownloadHistoryViewModel.class)
public final class ViewModelModule {
  private ViewModelModule() {}

  @ii0.h_2
  @ki0.e_2(mi0.b_2.class)
  public static final class FlagHolder {
    private FlagHolder() {}

    @ii0.i_2
    @rj0.d_2
    @rj0.f_2(DownloadHistoryViewModel.class)
    @si0.f_2.a_2
    public static boolean isEnabled() {
      // Constant true; nothing here can switch this flag off.
      return true;
    }
  }

  @ii0.h_2
  @ki0.e_2(mi0.f_2.class)
  public static abstract class FactoryBuilder {

    /**
     * Abstract, so never instantiated; build maps a DownloadHistoryViewModel to the ViewModel
     * type.
     */
    private FactoryBuilder() {}

    @ii0.a_2
    @rj0.d_2
    @rj0.f_2(DownloadHistoryViewModel.class)
    @si0.f_2
    public abstract ViewModel build(DownloadHistoryViewModel DownloadHistoryViewModel);
  }
}
