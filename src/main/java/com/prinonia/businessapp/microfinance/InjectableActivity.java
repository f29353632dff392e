/*
 * Base activity that connects an activity to its dependency-injection component. A
 * context-available listener registered in the constructor injects members once, and
 * componentManager() builds the ActivityComponentManager lazily under a lock. onCreate sets up the
 * SavedStateHandleHolder and onDestroy clears it. ViewModels from the default factory pass through
 * the component's activity factory, which falls back to the superclass factory.
 */
package com.prinonia.businessapp.microfinance;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import injection.ActivityInjector;

public abstract class InjectableActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Lock used only by componentManager(), so concurrent first calls still create a single
     * manager.
     */
    private final Object componentLock = new Object();
    /**
     * Volatile, so a manager published by one thread is seen fully by threads that read it outside
     * the lock.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Stays null when the application is not a GeneratedComponentManager, which is why onDestroy
     * checks for null.
     */
    private SavedStateHandleHolder lifecycleListener;
    /**
     * Guards injectMembers, so a later call, for example from a subclass, does not inject a second
     * time.
     */
    private boolean injected = false;

    InjectableActivity() {

        // Injection waits for the context callback because generatedComponent() reaches the
        // application through the activity, and the activity is not yet attached while the
        // constructor runs.
        registerInjectionListener();
    }

    private void registerInjectionListener() {

        InjectableActivity activity = this;

        addOnContextAvailableListener(new OnContextAvailableListener() {

            @Override
            public void onContextAvailable(Context context) {

                activity.injectMembers();
            }
        });
    }

    private void startComponentLifecycle() {

        // Only an application that holds a generated component supplies a SavedStateHandleHolder;
        // otherwise nothing is set up and lifecycleListener stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            lifecycleListener = componentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder is invalid, so a holder that is already
            // valid is left untouched.
            if (lifecycleListener.isInvalid()) {
                lifecycleListener.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {

        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {

        // Double-checked locking: the unlocked read is the fast path, and the second check inside
        // the lock stops two threads that both saw null from creating two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Override point for supplying a different manager; componentManager() calls it at most once
     * per instance.
     */
    protected ActivityComponentManager createComponentManager() {

        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {

        // The flag is set before the injection call, so a reentrant call made during injection
        // does nothing.
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        // Wraps the superclass factory, so the component can inject the ViewModels it knows while
        // all others are still built by the superclass factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and is paired with the clear() call in onDestroy.
        startComponentLifecycle();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Null when startComponentLifecycle skipped setup because the application holds no
        // generated component.
        if (lifecycleListener != null) {
            lifecycleListener.clear();
        }
    }
}
