/*
 * Adds Hilt injection to BrowserActivity. It extends AppCompatActivity directly instead of the
 * app's BaseActivity, and offers a constructor that forwards a content layout id. Each constructor
 * registers a context listener that calls injectActivity during super.onCreate. A lazily created,
 * lock-guarded activity component manager serves injection, the view-model factory and the
 * saved-state holder, which onCreate attaches and onDestroy clears.
 */
package com.prinonia.businessapp.browser;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import browser.BrowserActivityInjector;
import androidx.appcompat.app.AppCompatActivity;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BrowserActivityBase extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Null unless onCreate found a Hilt component holder as the application.
     */
    private SavedStateHandleHolder viewModelHelper;
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Both constructors are package-private, so only a subclass in this package can extend this
     * base.
     */
    BrowserActivityBase() {
        this.registerInjectionListener();
    }

    /**
     * Passes the layout id to AppCompatActivity, which inflates it as the content view during
     * creation; the injection listener is registered here as well.
     */
    BrowserActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        this.registerInjectionListener();
    }

    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BrowserActivityBase.this.injectActivity();
            }
        });
    }

    private void initViewModelHelper() {
        // Without a Hilt application there is no holder to attach, and onDestroy's null check
        // covers that case.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.viewModelHelper = this.componentManager().getSavedStateHandleHolder();
            // Creation extras are applied only while the holder is invalid, so an existing setup
            // is kept.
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
        // Double-checked locking on componentLock, which, together with the volatile field, means
        // every caller gets the same manager.
        if (this.componentManager == null) {
            synchronized ((this.componentLock)) {
                if (this.componentManager == null) {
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
        // Setting the flag first means a repeated context callback returns without injecting
        // again; the cast throws unless this object is a BrowserActivity.
        if (!this.injected) {
            this.injected = true;
            ((BrowserActivityInjector) this.generatedComponent()).injectActivity((BrowserActivity) UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the one from AppCompatActivity so view models from the default
        // provider can be injected.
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
        // Guards against a holder that was never attached.
        if (this.viewModelHelper != null) {
            this.viewModelHelper.clear();
        }

    }
}
