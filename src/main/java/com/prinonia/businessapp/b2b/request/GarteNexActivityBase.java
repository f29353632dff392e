/*
 * Supplies Hilt injection for GarteNexActivity. A listener registered at construction calls
 * injectActivity when the context becomes available, which happens during super.onCreate, so
 * injected fields are set before subclass code that follows its super call. Injection, the
 * saved-state holder and the view-model factory all go through one lazily built activity component
 * manager. The saved-state holder is attached in onCreate and released in onDestroy.
 */
package com.prinonia.businessapp.b2b.request;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import gartenex.GarteNexActivityInjector;
import ui.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for GarteNexActivity. Its package-private constructor limits subclasses to this package.
 */
public abstract class GarteNexActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that a manager published under componentLock is fully visible to threads that
     * read it without the lock.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Set in onCreate only when the application holds a Hilt component; otherwise it stays null.
     */
    private SavedStateHandleHolder viewModelHelper;
    private final Object componentLock = new Object();
    private boolean injected = false;

    GarteNexActivityBase() {
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                GarteNexActivityBase.this.injectActivity();
            }
        });
    }

    /**
     * Must run after super.onCreate, because the component manager behind the holder is looked up
     * through getApplication.
     */
    private void initViewModelHelper() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHelper = this.componentManager().getSavedStateHandleHolder();
            // Extras are attached only while the holder is invalid, so a holder that already has
            // them keeps its state.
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
        // Checked once without the lock and again inside it, so at most one manager is ever
        // stored, even if two threads call at the same time.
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
     * Subclasses may override this to provide a different manager; componentManager caches
     * whatever it returns.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            // The flag is raised first, so a second context callback skips injection. The cast
            // fails with ClassCastException unless this is a GarteNexActivity.
            this.injected = true;
            ((GarteNexActivityInjector) this.generatedComponent()).injectActivity((GarteNexActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass default, giving view models requested through the
        // default provider access to injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection has already run within this super call, so initViewModelHelper can use the
        // component manager straight away.
        super.onCreate(savedInstanceState);
        this.initViewModelHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips clearing when no holder was attached in onCreate.
        if (this.viewModelHelper != null) {
            this.viewModelHelper.clear();
        }

    }
}
