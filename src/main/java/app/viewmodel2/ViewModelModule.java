package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import di.markers.a_2;
import dagger.Module;
import dagger.Provides;
/**
 * Hilt modules that register {@link RecommendationFetcherViewModel} in the view model map.
 */
@aj0.a_2(
    topLevelClass = RecommendationFetcherViewModel.class
)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @Module
  @ki0.e_2(mi0.f_2.class)
  public static abstract class ViewModelBinding {
    private ViewModelBinding() {
    }

    @a_2
    @rj0.d_2
    @rj0.f_2(RecommendationFetcherViewModel.class)
    @si0.f_2
    public abstract ViewModel bind(RecommendationFetcherViewModel viewmodel);
  }

  @Module
  @ki0.e_2(mi0.b_2.class)
  public static final class EnabledFlag {
    private EnabledFlag() {
    }

    @Provides
    @rj0.d_2
    @rj0.f_2(RecommendationFetcherViewModel.class)
    @si0.f_2.a_2
    public static boolean isEnabled() {
      // Constant true. KeySetFlag forwards this value unchanged as its Boolean.
      return true;
    }
  }
}
