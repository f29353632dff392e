/*
 * Two nested modules work together. One binds the view model into a class-keyed map inside the
 * view model component. The other adds the same class key to a key set inside the
 * activity-retained component, so both places name the same LinkAccountOtpViewModel key.
 */
package app.otp;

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

/** Hilt modules that register {@link LinkAccountOtpViewModel} in the view model maps. */
@OriginatingElement(topLevelClass = LinkAccountOtpViewModel.class)
public final class ViewModelModule {

  private ViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelBindingModule {

    private ViewModelBindingModule() {
    }

    /**
     * Puts the injected LinkAccountOtpViewModel into the view model map, keyed by its class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LinkAccountOtpViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(LinkAccountOtpViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class EnabledFlagModule {

    private EnabledFlagModule() {
    }

    /**
     * Returning true enters the class key into the key set, and this same value is what
     * ViewModelKeySetProvider hands out.
     */
    @Provides
    @IntoMap
    @LazyClassKey(LinkAccountOtpViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
