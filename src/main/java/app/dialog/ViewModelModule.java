package app.dialog;

import androidx.lifecycle.ViewModel;

import app.hilt.annotations.InstallIn;
import codegen.OriginatingElement;
import components.ActivityRetainedComponent;
import components.ViewModelComponent;
import di.markers.Binds;
import di.markers.Module;
import di.markers.Provides;
import multibindings.IntoMap;
import multibindings.LazyClassKey;
import viewmodels.HiltViewModelMap;

/**
 * Holder for the two modules. The private constructor stops instantiation.
 */
@OriginatingElement(topLevelClass = SessionStore.class)
public final class ViewModelModule {
  private ViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    /**
     * Both map entries use SessionStore.class as their key, so the two must stay in step.
     */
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

    /**
     * Always true. Contributes SessionStore to the key set in ActivityRetainedComponent.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SessionStore.class)
    @HiltViewModelMap.KeySet
    public static boolean isEnabled() {
      return true;
    }
  }
}
