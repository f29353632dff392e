/*
 * Base messaging service that creates a ServiceComponentManager lazily under a lock. From
 * onCreate, it passes itself once to the component's FirebaseMessageHandler, before
 * FirebaseMessagingService's own onCreate runs. Subclasses inherit generatedComponent() and
 * componentManager() as final methods.
 */
package com.prinonia.businessapp.notification;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import notification.FirebaseMessageHandler;

abstract class InjectableFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {

    private final Object componentLock = new Object();
    private volatile ServiceComponentManager componentManager;
    private boolean injected = false;

    protected void injectMembers() {

        // The flag is set before the call, so repeated or reentrant calls do nothing.
        if (!injected) {
            injected = true;
            ((FirebaseMessageHandler) generatedComponent()).handleMessage(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {

        return componentManager().generatedComponent();
    }

    @CallSuper
    @Override
    public void onCreate() {

        // Runs before super.onCreate, so the handoff happens before any message or token callback
        // reaches the service.
        injectMembers();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {

        // Double-checked locking on the volatile field, so only one manager is created even when
        // first calls race.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {

        return new ServiceComponentManager(this);
    }
}
