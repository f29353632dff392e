/*
 * Provides Hilt injection for CashManagementActivity. A listener added in the constructor calls
 * injectActivity when the context is available, within super.onCreate, so injected members are
 * ready for subclass code that follows its super call. A single lazily created activity component
 * manager is shared by injection, the view-model factory and the saved-state holder, which
 * onCreate binds and onDestroy clears.
 */
package com.prinonia.businessapp.cashmanagement;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import ui.base.BaseActivity;
import cashmanagement.CashManagementActivityInjector;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CashManagementActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder viewModelHelper;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private constructor, so subclasses are limited to this package.
     */
    CashManagementActivityBase() {
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CashManagementActivityBase.this.injectActivity();
            }
        });
    }

    private void initViewModelHelper() {
        // When the application is not a Hilt component holder this block is skipped and the holder
        // stays null for onDestroy to check.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHelper = this.componentManager().getSavedStateHandleHolder();
            // Extras are supplied only to an invalid holder, leaving one that is already
            // configured untouched.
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
        // The outer check avoids locking on every call; the inner check under componentLock
        // ensures only the first caller builds the manager.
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
     * Can be overridden to return another manager; componentManager calls it once and caches the
     * result.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // Marked first so a repeated context callback does not inject twice; the cast requires
        // this object to be a CashManagementActivity.
        if (!this.injected) {
            this.injected = true;
            ((CashManagementActivityInjector) this.generatedComponent()).injectActivity((CashManagementActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the superclass default so view models from the default
        // provider can have dependencies injected.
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
            // Clears only a holder that onCreate actually attached.
            this.viewModelHelper.clear();
        }

    }
}
