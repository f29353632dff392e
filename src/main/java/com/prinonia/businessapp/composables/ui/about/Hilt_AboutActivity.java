/*
 * Injects dependencies into AboutActivity through a Dagger Hilt activity component and routes
 * ViewModel creation through Hilt's factory. The constructor registers a context-available
 * listener, and that listener triggers injection. The component manager is created lazily, at most
 * once, and both injection and the saved-state holder obtain the component through it. onCreate
 * sets up the holder after the superclass has run, and onDestroy clears it only if it was set.
 */
package com.prinonia.businessapp.composables.ui.about;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.about.di.AboutActivityMembersInjector;
import ui.base.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AboutActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked first check in componentManager() sees a fully built manager
   * once another thread has published it.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set to true before injectMembers runs, so injection is never repeated on this instance, even
   * if the listener fires again.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHolder;

  /**
   * The listener is registered here, in the constructor, so it exists before the activity
   * dispatches context availability during creation.
   */
  Hilt_AboutActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  /**
   * When the application does not implement GeneratedComponentManager, savedStateHolder stays
   * null, and onDestroy then skips clear().
   */
  private void initSavedStateHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHolder.isInvalid()) {
        savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // Flipping the flag first means a failure inside injectMembers is not retried on a later
      // call.
      injected = true;
      ((AboutActivityMembersInjector) generatedComponent()).injectMembers((AboutActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory wraps the superclass factory, so ViewModels Hilt does not know about still
    // come from the default path.
    return DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This runs after super.onCreate, so getDefaultViewModelCreationExtras() has the activity's
    // state when an invalid holder needs extras.
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }
}
