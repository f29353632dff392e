/*
 * Base Application that sets up the root Dagger component and injects the application's own fields
 * during onCreate. The constructor only gives the component manager a supplier. The manager calls
 * that supplier when generatedComponent first needs the component. inject casts that component to
 * BKashApplicationInjector and passes this object in as a BKashApplication, so the running
 * subclass must be a BKashApplication or the cast throws.
 */
package com.prinonia.businessapp;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import app.BKashApplicationInjector;

abstract class HiltBKashApplication extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager;

  private boolean injected = false;

  HiltBKashApplication() {
    // Nothing is built here; the supplier body runs later, when the manager asks for the
    // component, and passes this application in as the context for ApplicationContextModule.
    componentManager = new ApplicationComponentManager(new ComponentSupplier() {
      @Override
      public Object get() {
        return DaggerBKashApplication_AppComponent.builder()
            .applicationContextModule(new ApplicationContextModule(HiltBKashApplication.this))
            .build();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  // Runs the member injection only once, even if called again.
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BKashApplicationInjector) generatedComponent()).inject((BKashApplication) UnsafeCasts.unsafeCast(this));
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection happens before super.onCreate, so a subclass's onCreate finds its injected fields
    // already set once its super call returns.
    inject();
    super.onCreate();
  }
}
