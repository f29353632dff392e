package com.prinonia.businessapp.composables.ui.about;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.about.di.AboutActivityMembersInjector;
import ui.base.BaseActivity;

import cj0.c_2;
import cj0.d_2;
import cj0.i_2;

import r.q0_2;

import ti0.a_2;
import ti0.l_2;

/**
 * Only AboutActivity may extend this class, because injectIfNecessary casts this to AboutActivity.
 */
public abstract class Hilt_AboutActivity extends BaseActivity implements d_2 {
  private volatile a_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private l_2 savedStateHolder;

  /**
   * Injection is registered from the constructor so that it is in place before any
   * context-available dispatch.
   */
  Hilt_AboutActivity() {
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
    // Double-checked lock. The volatile field makes the built manager visible to other threads.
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
    // The flag stops a second listener dispatch from injecting the members twice.
    if (!injected) {
      injected = true;
      ((AboutActivityMembersInjector) I()).injectMembers((AboutActivity) i_2.a(this));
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
    // This is null when the application is not a c_2, or when onCreate never ran.
    if (savedStateHolder != null) {
      savedStateHolder.a();
    }
  }
}
