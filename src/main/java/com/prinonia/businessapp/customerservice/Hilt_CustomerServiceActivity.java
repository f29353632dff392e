/*
 * Connects CustomerServiceActivity to a Dagger Hilt activity component for member injection and
 * for building ViewModels. Registering a listener in the constructor makes injection happen once
 * the activity's context is available. A volatile field and a dedicated lock make sure the
 * component manager is created at most once. That manager also supplies the saved-state holder,
 * which onCreate prepares and onDestroy clears.
 */
package com.prinonia.businessapp.customerservice;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import customerservice.CustomerServiceActivityMembersInjector;

import androidx.annotation.Nullable;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_CustomerServiceActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Read without the lock on the fast path, so the field is volatile to make a manager built by
   * another thread visible.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards injectIfNecessary. The flag only ever goes from false to true, so the members are
   * injected at most once per activity instance.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHolder;

  Hilt_CustomerServiceActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectIfNecessary();
      }
    });
  }

  private void initSavedStateHolder() {
    // Only an application that implements GeneratedComponentManager provides the holder. Without
    // one, the activity runs with no holder.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHolder.isInvalid()) {
        // The default creation extras are attached only while the holder reports itself invalid,
        // so a holder that already has extras keeps them.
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
        // Checked a second time inside the lock because another thread may have created the
        // manager between the first check and acquiring the lock.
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
      // The flag is set before the cast and the call, so a throwing injectMembers is not attempted
      // again.
      injected = true;
      ((CustomerServiceActivityMembersInjector) generatedComponent()).injectMembers((CustomerServiceActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory, so Hilt-provided ViewModels and plain ones come from one
    // factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @androidx.annotation.CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate, so the activity state is in place when creation extras are
    // read.
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This stays null when the application is not a GeneratedComponentManager, or when onCreate never reached
    // initSavedStateHolder.
    if (savedStateHolder != null) {
      savedStateHolder.clear();
    }
  }
}
