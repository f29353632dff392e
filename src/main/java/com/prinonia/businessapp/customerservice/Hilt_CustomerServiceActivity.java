package com.prinonia.businessapp.customerservice;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseActivity;

import cj0.c_2;
import cj0.d_2;
import cj0.i_2;

import customerservice.CustomerServiceActivityMembersInjector;

import r.q0_2;

import ti0.a_2;
import ti0.l_2;

/**
 * Only CustomerServiceActivity may extend this class, because injectIfNecessary casts this to that
 * type.
 */
public abstract class Hilt_CustomerServiceActivity extends BaseActivity implements d_2 {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private l_2 savedStateHolder;

  /**
   * The injection listener is added at construction, so it exists before any context-available
   * dispatch.
   */
  Hilt_CustomerServiceActivity() {
    registerInjectionListener();
  }

  private void registerInjectionListener() {
    addOnContextAvailableListener(new n.d_2() {
      @Override
      public void a(Context context) {
        injectIfNecessary();
      }
    });
  }

  private void initSavedStateHolder() {
    if (getApplication() instanceof c_2) {
      savedStateHolder = W().b();
      if (savedStateHolder.c()) {
        savedStateHolder.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object I() {
    return W().I();
  }

  @Override
  public final a_2 W() {
    // Double-checked lock on componentManagerLock. Volatile publishes the fully built manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void injectIfNecessary() {
    // The flag makes injection happen once, even if the listener fires again.
    if (!injected) {
      injected = true;
      ((CustomerServiceActivityMembersInjector) I()).injectMembers((CustomerServiceActivity) i_2.a(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return si0.a_2.a(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @r.i_2
  protected void onCreate(@q0_2 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // This stays null when the application is not a c_2, or when onCreate never reached
    // initSavedStateHolder.
    if (savedStateHolder != null) {
      savedStateHolder.a();
    }
  }
}
