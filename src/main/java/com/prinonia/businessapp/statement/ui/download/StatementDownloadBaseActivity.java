package com.prinonia.businessapp.statement.ui.download;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import annotations.CallSuper;
import annotations.Nullable;

import ui.base.BaseActivity;

import components.Casts;
import components.ComponentManager;
import components.ComponentManagerHolder;

import app.context.OnContextAvailableListener;

import managers.ActivityInjectionManager;
import managers.ViewModelComponentHolder;

import statement.download.navgraph.StatementDownloadActivityInjector;

import viewmodels.ViewModelFactories;

/**
 * Injection base for StatementDownloadActivity. injectActivity treats this as one, so only that
 * class should extend it.
 */
public abstract class StatementDownloadBaseActivity extends BaseActivity implements ComponentManagerHolder {

    /**
     * Volatile so that a thread which skips the lock in componentManager sees a fully built
     * manager.
     */
    private volatile ActivityInjectionManager cachedComponentManager;
    private final Object lock = new Object();
    private boolean injected = false;
    private ViewModelComponentHolder viewModelComponentHolder;

    /**
     * Package-private, so subclasses must be in this package. The listener is registered here,
     * before any lifecycle callback can run.
     */
    StatementDownloadBaseActivity() {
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
            if (viewModelComponentHolder.needsCreationExtras()) {
                viewModelComponentHolder.setCreationExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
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
            // StatementDownloadActivityInjector.
            StatementDownloadActivityInjector injector = (StatementDownloadActivityInjector) generatedComponent();
            StatementDownloadActivity activity = Casts.cast(this);
            injector.inject(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory instead of replacing it.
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
        if (viewModelComponentHolder != null) {
            // Null when setup was skipped, so there is nothing to clear.
            viewModelComponentHolder.clear();
        }
    }

}
