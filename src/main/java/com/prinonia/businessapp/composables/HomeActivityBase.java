package com.prinonia.businessapp.composables;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import annotation.CallSuper;
import annotation.Nullable;
import ui.base.BaseActivity;
import component.GeneratedComponent;
import component.GeneratedComponentApplication;
import component.UnsafeCasts;
import app.context.OnContextAvailableListener;
import home.HomeActivityInjector;
import manager.ActivityComponentManager;
import manager.ViewModelHelper;
import viewmodel.ViewModelFactories;

/**
 * Base for HomeActivity. The package-private constructor restricts subclasses to this package.
 */
public abstract class HomeActivityBase extends BaseActivity implements GeneratedComponent {
    /**
     * Volatile lets the unlocked null check in getComponentManager observe a completed manager.
     */
    private volatile ActivityComponentManager componentManager;
    private ViewModelHelper viewModelHelper;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HomeActivityBase() {
        // Injection hangs off the context callback, so it happens once a context exists rather
        // than in onCreate.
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
        // Other Application types get no helper, leaving viewModelHelper null.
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
                    // Checked again under the lock so only one manager is ever created.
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
            // Set ahead of injection so later callbacks skip it. The cast throws
            // ClassCastException unless this object is a HomeActivity.
            this.injected = true;
            ((HomeActivityInjector) this.generatedComponent()).injectActivity((HomeActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this activity along with the superclass factory.
        return ViewModelFactories.hiltFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CallSuper applies here: skipping super.onCreate skips helper initialisation.
        this.initViewModelHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is null if the application check failed.
        if (this.viewModelHelper != null) {
            this.viewModelHelper.clear();
        }

    }
}
