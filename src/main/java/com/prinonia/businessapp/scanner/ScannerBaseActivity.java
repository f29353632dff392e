package com.prinonia.businessapp.scanner;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import annotations.CallSuper;
import annotations.Nullable;

import compat.CompatActivity;

import components.Casts;
import components.ComponentManager;
import components.ComponentManagerHolder;

import app.context.OnContextAvailableListener;

import managers.ActivityInjectionManager;
import managers.ViewModelComponentHolder;

import app.scanner.ScannerActivityInjector;

import viewmodels.ViewModelFactories;

/**
 * Package-private injection base for ScannerActivity. injectActivity treats this as a
 * ScannerActivity.
 */
abstract class ScannerBaseActivity extends CompatActivity implements ComponentManagerHolder {

    private ViewModelComponentHolder viewModelComponentHolder;
    /**
     * Volatile so that a thread which skips the lock in componentManager sees a fully built
     * manager.
     */
    private volatile ActivityInjectionManager cachedComponentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    /**
     * Each constructor has to register the listener itself, or instances built through it would
     * never be injected.
     */
    ScannerBaseActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    // Hands the default creation extras to the holder when it still needs them.
    private void setupViewModelComponent() {
        if (getApplication() instanceof ComponentManager) {
            viewModelComponentHolder = componentManager().getViewModelComponentHolder();
            if (viewModelComponentHolder.needsCreationExtras())
                viewModelComponentHolder.setCreationExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Passes the layout id to CompatActivity. It registers the same injection listener as the
     * no-argument constructor.
     */
    ScannerBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        registerContextListener();
    }

    @Override
    public final ActivityInjectionManager componentManager() {
        // Double-checked locking: createComponentManager runs at most once per instance, even with
        // concurrent callers.
        if (cachedComponentManager == null) {
            synchronized (lock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected ActivityInjectionManager createComponentManager() {
        return new ActivityInjectionManager(this);
    }

    // Injects the activity's members only once, when the first context becomes available.
    protected void injectActivity() {
        if (!injected) {
            // Set before injecting, so a repeated context callback never injects twice, even if
            // inject throws.
            injected = true;
            // Throws ClassCastException if the component does not implement
            // ScannerActivityInjector.
            ScannerActivityInjector injector = (ScannerActivityInjector) generatedComponent();
            ScannerActivity activity = Casts.cast(this);
            injector.inject(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate. It is skipped when the application is not a
        // ComponentManager, and then the holder stays null.
        setupViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when setup was skipped, so there is nothing to clear.
        if (viewModelComponentHolder != null) {
            viewModelComponentHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


}
