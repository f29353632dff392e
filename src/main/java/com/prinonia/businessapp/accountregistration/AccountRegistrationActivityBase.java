package com.prinonia.businessapp.accountregistration;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import accountregistration.AccountRegistrationActivityInjector;
import annotation.CallSuper;
import annotation.Nullable;
import ui.base.BaseActivity;
import component.GeneratedComponent;
import component.GeneratedComponentApplication;
import component.UnsafeCasts;
import app.context.OnContextAvailableListener;
import manager.ActivityComponentManager;
import manager.ViewModelHelper;
import viewmodel.ViewModelFactories;

/**
 * Base for AccountRegistrationActivity. The constructor is package-private, so the concrete
 * subclass must live in this package.
 */
public abstract class AccountRegistrationActivityBase extends BaseActivity implements GeneratedComponent {
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private ViewModelHelper viewModelHelper;
    private final Object componentLock = new Object();
    private boolean injected = false;

    AccountRegistrationActivityBase() {
        // Registered in the constructor so that injection runs when a context first becomes
        // available, not in a subclass's onCreate.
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
        // For any other Application type the helper stays null, which onDestroy allows for.
        if (this.getApplication() instanceof GeneratedComponentApplication) {
            this.viewModelHelper = this.getComponentManager().getViewModelHelper();
            if (this.viewModelHelper.hasPendingViewModel()) {
                this.viewModelHelper.initialize(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized ((this.componentLock)) {
                if (this.componentManager == null) {
                    // Only one manager is created per activity. Later callers get this same
                    // instance.
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectActivity() {
        if (!this.injected) {
            // Set before injecting so that a repeated context callback does not inject twice. The
            // cast throws ClassCastException unless this object is an AccountRegistrationActivity.
            this.injected = true;
            ((AccountRegistrationActivityInjector) this.generatedComponent()).injectActivity((AccountRegistrationActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along with this activity.
        return ViewModelFactories.hiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses must reach this through super.onCreate, as CallSuper marks.
        this.initViewModelHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when initViewModelHelper skipped setup.
        if (this.viewModelHelper != null) {
            this.viewModelHelper.clear();
        }

    }
}
