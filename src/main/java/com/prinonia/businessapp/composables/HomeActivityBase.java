/*
 * Wires HomeActivity into Hilt injection. The constructor's context listener runs injectActivity
 * during super.onCreate, so dependencies are in place before subclass code after its super call.
 * One activity component manager, built lazily behind a lock, serves injection, the saved-state
 * holder and the view-model factory. onCreate attaches the holder and onDestroy clears it, so the
 * holder lasts only as long as this instance.
 */
package com.prinonia.businessapp.composables;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import ui.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import home.HomeActivityInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HomeActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder viewModelHelper;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only a subclass in this package can extend it.
     */
    HomeActivityBase() {
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HomeActivityBase.this.injectActivity();
            }
        });
    }

    private void initViewModelHelper() {
        // Skipped unless the application is a Hilt component holder, leaving viewModelHelper null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHelper = this.componentManager().getSavedStateHandleHolder();
            // Extras are set only while the holder is invalid, so a holder that is already valid
            // keeps what it has.
            if (this.viewModelHelper.isInvalid()) {
                this.viewModelHelper.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: later calls read the volatile field without locking, and the
        // repeated check inside the lock prevents two managers from being built.
        if (this.componentManager == null) {
            synchronized ((this.componentLock)) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Override hook for the manager that componentManager caches on first use.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag is set before injection so later context callbacks skip it; the cast fails
        // unless this object is a HomeActivity.
        if (!this.injected) {
            this.injected = true;
            ((HomeActivityInjector) this.generatedComponent()).injectActivity((HomeActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's so view models from the default provider can
        // receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initViewModelHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.viewModelHelper != null) {
            // Skipped when no holder was attached during onCreate.
            this.viewModelHelper.clear();
        }

    }
}
