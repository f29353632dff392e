/*
 * Connects a remittance activity based on BaseActivity to Hilt. The constructor registers a
 * listener, so injectActivity runs once the context is available, which is during super.onCreate.
 * After that, onCreate hands creation extras to the SavedStateHandleHolder. Both steps draw on the
 * same cached ActivityComponentManager, and onDestroy clears the holder again.
 */
package com.prinonia.businessapp.remittance;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import ui.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import remittanceinjection.RemittanceActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class RemittanceBaseActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Lazily created and shared by injection and ViewModel setup. It is volatile so that the
     * unlocked read in componentManager is correct.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object lock = new Object();
    /**
     * Plain flag guarding injectActivity. With two context events, the first injects and sets it,
     * and the second finds it true and returns.
     */
    private boolean injected = false;
    private SavedStateHandleHolder viewModelComponentHolder;

    /**
     * Package-private constructor, so subclasses must live in this package.
     */
    RemittanceBaseActivity() {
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
        if (getApplication() instanceof GeneratedComponentManager) {
            // If injection has not already created the manager, this call creates it.
            viewModelComponentHolder = componentManager().getSavedStateHandleHolder();
            if (viewModelComponentHolder.isInvalid()) {
                viewModelComponentHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }


    @Override
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (lock) {
                // Rechecked under the lock, because another thread may have created the manager
                // between the outer check and acquiring the lock.
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    /**
     * Override point for the manager. componentManager calls it at most once, while holding the
     * lock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects the activity's members only once, when the first context becomes available.
    protected void injectActivity() {
        if (!injected) {
            injected = true;
            // Fails with ClassCastException unless the activity component implements
            // RemittanceActivityInjector.
            RemittanceActivityInjector injector = (RemittanceActivityInjector) generatedComponent();
            // Unchecked cast, correct only when this object is a RemittanceActivity at runtime.
            RemittanceActivity activity = UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt ViewModels itself and delegates all others to the superclass
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stays null if the application is not a GeneratedComponentManager, so it is checked
        // before clearing.
        if (viewModelComponentHolder != null) {
            viewModelComponentHolder.clear();
        }
    }

}
