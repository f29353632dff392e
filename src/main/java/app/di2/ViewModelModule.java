/*
 * Hilt modules that register SubmissionSuccessViewModel. BindingModule, installed in the ViewModel
 * component, adds the view model to the HiltViewModelMap keyed by its class. KeySetModule,
 * installed in the activity-retained component, adds the same class key with the value true to the
 * key set. Together these entries make the class available through Hilt's view model lookup.
 */
package app.di2;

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

@OriginatingElement(topLevelClass = SubmissionSuccessViewModel.class)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindingModule {
    private BindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SubmissionSuccessViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindFactory(SubmissionSuccessViewModel factory);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {
    private KeySetModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SubmissionSuccessViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideEnabled() {
      // The key's presence is what counts here; the value is always true.
      return true;
    }
  }
}
