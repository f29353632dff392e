/*
 * Hooks ZenneBexActivity into Hilt injection. Construction registers a context-available listener
 * that triggers injectActivity during super.onCreate, before the subclass's own onCreate code
 * after its super call. A single activity component manager, created on first demand under a lock,
 * backs injection, the view-model factory and the saved-state holder. onCreate attaches the holder
 * and onDestroy clears it, so the holder lasts only as long as this activity instance.
 */
package com.prinonia.businessapp.b2b.transfer;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import solvoto.ZenneBexActivityInjector;
import ui.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for ZenneBexActivity. Because the constructor is package-private, the subclass must be
 * declared in this package.
 */
public abstract class ZenneBexActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * The field is volatile, so the unlocked null check in componentManager sees a fully built
     * manager once another thread has stored it.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Stays null when the application is not a Hilt component holder, because initViewModelHelper
     * then does nothing.
     */
    private SavedStateHandleHolder viewModelHelper;
    private final Object componentLock = new Object();
    /**
     * Guard read and written only by injectActivity.
     */
    private boolean injected = false;

    ZenneBexActivityBase() {
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ZenneBexActivityBase.this.injectActivity();
            }
        });
    }

    /**
     * Called from onCreate after super.onCreate, so injection has already gone through the same
     * component manager.
     */
    private void initViewModelHelper() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHelper = this.componentManager().getSavedStateHandleHolder();
            // Setting extras only while the holder is invalid avoids overwriting a holder that is
            // already populated.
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
        // The first check skips locking once the manager exists; the second, inside the lock,
        // prevents a second manager when two threads race past the first.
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
     * Override point for the manager instance; componentManager calls it at most once per activity
     * and caches the result.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            // Marked before the injector call so that repeated context callbacks inject only once.
            // The checked cast requires this object to be a ZenneBexActivity.
            this.injected = true;
            ((ZenneBexActivityInjector) this.generatedComponent()).injectActivity((ZenneBexActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Delegates to Hilt's activity factory, which wraps the superclass default so view models
        // can receive injected dependencies.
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
        // A null holder means onCreate did not attach one, so there is nothing to clear.
        if (this.viewModelHelper != null) {
            this.viewModelHelper.clear();
        }

    }
}
