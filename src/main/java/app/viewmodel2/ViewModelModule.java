/*
 * Pairs two Hilt modules under the same class key. ViewModelBinding, installed in
 * ViewModelComponent, binds the RecommendationFetcherViewModel instance as a ViewModel into the
 * map. EnabledFlag, installed in ActivityRetainedComponent, puts true into the key set under that
 * same key. Both use LazyClassKey, so the key is the class name rather than a loaded Class object.
 */
package app.viewmodel2;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
/**
 * Hilt modules that register {@link RecommendationFetcherViewModel} in the view model map.
 */
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = RecommendationFetcherViewModel.class
)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class ViewModelBinding {
    private ViewModelBinding() {
    }

    @Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(RecommendationFetcherViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bind(RecommendationFetcherViewModel viewmodel);
  }

  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class EnabledFlag {
    private EnabledFlag() {
    }

    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(RecommendationFetcherViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
