/*
 * Hilt wiring for TransferMoneyFinalViewModel. One nested module binds it into the view model map
 * of ViewModelComponent, and the other adds its class to the key set of ActivityRetainedComponent.
 * Both key the entry with LazyClassKey on the view model class.
 */
package app.transfer.complete;

import androidx.lifecycle.ViewModel;

import dagger.Module;
import dagger.Provides;

/**
 * Hilt modules for {@link TransferMoneyFinalViewModel}.
 */
@dagger.hilt.codegen.OriginatingElement(topLevelClass = TransferMoneyFinalViewModel.class)
public final class ViewModelModule {
  /**
   * Serves only as a holder for the nested modules and is never instantiated.
   */
  private ViewModelModule() {
  }

  /**
   * Binds the view model into the view model map.
   */
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(TransferMoneyFinalViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap
    public abstract ViewModel bindViewModel(TransferMoneyFinalViewModel vm);
  }

  /** Adds the view model to the view model key set. */
  @Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class FlagModule {
    private FlagModule() {
    }

    @Provides
    @dagger.multibindings.IntoMap
    @dagger.multibindings.LazyClassKey(TransferMoneyFinalViewModel.class)
    @dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet
    public static boolean provideFlag() {
      return true;
    }
  }
}
