/*
 * Groups two Hilt modules that register SessionStore as a ViewModel. ViewModelBindingModule binds
 * it into the ViewModel map keyed by its class in ViewModelComponent, and BooleanModule
 * contributes true for the same class key into the key set in ActivityRetainedComponent. Private
 * constructors keep all three classes from being instantiated.
 */
package app.dialog;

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

@OriginatingElement(topLevelClass = SessionStore.class)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SessionStore.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(SessionStore target);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class BooleanModule {
    private BooleanModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SessionStore.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
