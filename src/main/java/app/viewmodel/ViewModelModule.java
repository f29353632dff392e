/*
 * Registers TransferMoneyAmountViewModel with Hilt through two nested modules. The first binds the
 * ViewModel into the ViewModel map in the ViewModelComponent. The second adds a true entry to the
 * key set in the ActivityRetainedComponent. Both use the same lazy class key.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;

@OriginatingElement(topLevelClass = TransferMoneyAmountViewModel.class)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * The lazy class key refers to the ViewModel class by name, so the class is not loaded just to
     * build the map key.
     */
    @Binds
    @IntoMap
    @dagger.multibindings.LazyClassKey(TransferMoneyAmountViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(TransferMoneyAmountViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class HiltViewModelFlagModule {
    private HiltViewModelFlagModule() {
    }

    /**
     * Always contributes true under the same key as the binding above.
     * HiltViewModelMapKeySetFactory reads this value directly.
     */
    @Provides
    @IntoMap
    @dagger.multibindings.LazyClassKey(TransferMoneyAmountViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideFlag() {
      return true;
    }
  }
}
