/*
 * Connects CashInActivity to Hilt injection. Its constructor registers a listener that runs
 * injectActivity once the context is available, during super.onCreate, so fields are injected
 * before the subclass's code after its super call. Injection, the view-model factory and the
 * saved-state holder share one activity component manager, built on first use. onCreate binds the
 * holder and onDestroy clears it.
 */
package com.prinonia.businessapp.cashin;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import ui.base.BaseActivity;
import cashin.CashInActivityInjector;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class CashInActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder viewModelHelper;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private: the subclass must be declared in this package.
     */
    CashInActivityBase() {
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                CashInActivityBase.this.injectActivity();
            }
        });
    }

    private void initViewModelHelper() {
        // Only a Hilt component holder application yields a holder; otherwise viewModelHelper
        // remains null.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHelper = this.componentManager().getSavedStateHandleHolder();
            // The holder receives creation extras only while it is invalid, so one that is already
            // valid is not changed.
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
        // Volatile read without the lock first; inside the lock the null check is repeated so
        // concurrent callers cannot create two managers.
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
     * Protected so a subclass can supply its own manager; the result is cached by
     * componentManager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // Raised before the injector call so injection happens at most once; the cast fails for
        // anything but a CashInActivity.
        if (!this.injected) {
            this.injected = true;
            ((CashInActivityInjector) this.generatedComponent()).injectActivity((CashInActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's, letting view models from the default provider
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
        // Nothing to clear if onCreate attached no holder.
        if (this.viewModelHelper != null) {
            this.viewModelHelper.clear();
        }

    }
}
