package com.prinonia.businessapp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the login and registration screens (in the form of the tree's other Hilt activity bases):
 * it owns the activity component, from which the onboarding fragments (LoginFragment) get theirs, and
 * injects the activity once a context is available.
 */
public abstract class InjectableOnBoardingActivity extends BaseOnBoardingActivity
    implements GeneratedComponentManagerHolder {

  /** Installed in the activity component: injects the onboarding activities. */
  public interface Injector {
    /**
     * Called once per activity, from injectMembers.
     */
    void injectOnBoardingActivity(InjectableOnBoardingActivity activity);
  }

  private final Object componentLock = new Object();
  private volatile ActivityComponentManager componentManager;
  private SavedStateHandleHolder savedStateHandleHolder;
  private boolean injected = false;

  InjectableOnBoardingActivity() {
    // Injection runs when the context becomes available, inside super.onCreate. Injected fields
    // are therefore set before a subclass's onCreate body runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field creates the component manager once, even under
    // concurrent calls.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void injectMembers() {
    // The flag makes injection happen only once per instance.
    if (!injected) {
      injected = true;
      ((Injector) generatedComponent()).injectOnBoardingActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the default one, so Hilt view models get their dependencies.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The saved-state holder exists only when the application is a Hilt one.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Creation extras must be set before any view model with a SavedStateHandle is made.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      // Released together with the activity.
      savedStateHandleHolder.clear();
    }
  }
}
