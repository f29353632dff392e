/*
 * Hilt module holder that registers UploadCustomerDocumentsViewModel. One inner module binds the
 * view model into the ViewModel map keyed by its class, in ViewModelComponent. The other adds its
 * class to the key set in ActivityRetainedComponent. The private constructor prevents
 * instantiation.
 */
package ui.customerdocuments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = UploadCustomerDocumentsViewModel.class
)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelBinding {
    private ViewModelBinding() {
    }

    /**
     * Maps the view model to its class key with no wrapper instance; LazyClassKey defers loading
     * the class until the key is used.
     */
    @Binds
    @IntoMap
    @LazyClassKey(value = UploadCustomerDocumentsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(UploadCustomerDocumentsViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class EnabledModule {
    private EnabledModule() {
    }

    /**
     * Adds the class to the HiltViewModelMap key set with the constant true.
     * ViewModelKeySetProvider reads this method for its value.
     */
    @Provides
    @IntoMap
    @LazyClassKey(value = UploadCustomerDocumentsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      return true;
    }
  }
}
