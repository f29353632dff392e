/*
 * Hilt modules that register DownloadHistoryViewModel for view model lookup. FlagHolder, installed
 * in the activity-retained component, adds a true entry keyed by the view model class to the
 * HiltViewModelMap key set. FactoryBuilder, installed in the view model component, binds the view
 * model into the ViewModel map under the same class key.
 */
package app.download.history;

import androidx.lifecycle.ViewModel;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = DownloadHistoryViewModel.class)
public final class ViewModelModule {
  private ViewModelModule() {}

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FlagHolder {
    private FlagHolder() {}

    @dagger.Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(DownloadHistoryViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public static abstract class FactoryBuilder {

    private FactoryBuilder() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(DownloadHistoryViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel build(DownloadHistoryViewModel DownloadHistoryViewModel);
  }
}
