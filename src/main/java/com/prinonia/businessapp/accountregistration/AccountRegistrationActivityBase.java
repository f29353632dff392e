/*
 * Wires Hilt dependency injection into AccountRegistrationActivity, which must extend this class.
 * The constructor registers a context listener, so injection runs once the activity's context
 * exists, inside super.onCreate and before any subclass code after its own super call. One
 * activity component manager is built lazily and shared by injection, the saved-state holder and
 * the view-model factory. onCreate then binds the saved-state holder, and onDestroy clears it.
 */
package com.prinonia.businessapp.accountregistration;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import accountregistration.AccountRegistrationActivityInjector;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import ui.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class AccountRegistrationActivityBase extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder viewModelHelper;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only a subclass declared in this package can extend this base.
     */
    AccountRegistrationActivityBase() {
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                AccountRegistrationActivityBase.this.injectActivity();
            }
        });
    }

    private void initViewModelHelper() {
        // Skipped when the application is not a Hilt component holder; viewModelHelper then stays
        // null, which onDestroy checks.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHelper = this.componentManager().getSavedStateHandleHolder();
            // Creation extras are supplied only while the holder reports itself invalid, so a
            // holder that is already set up is left unchanged.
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
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two racing threads from each building one.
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
     * Overridable hook that supplies the manager componentManager caches on first use.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        // The flag is set before the injector call, so repeated context callbacks inject only
        // once; the cast fails unless this object is an AccountRegistrationActivity.
        if (!this.injected) {
            this.injected = true;
            ((AccountRegistrationActivityInjector) this.generatedComponent()).injectActivity((AccountRegistrationActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, so view models from the
        // default provider can get injected dependencies.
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
        // Null when initViewModelHelper skipped setup, or when onCreate never reached it.
        if (this.viewModelHelper != null) {
            this.viewModelHelper.clear();
        }

    }
}
