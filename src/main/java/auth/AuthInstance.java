/*
 * Subclasses FirebaseAuth without adding any behaviour, so that an auth instance can be built here
 * from a Firebase app, the App Check and heartbeat providers, and a set of executors. The
 * constructor hands every argument straight to the superclass, and the concurrency annotations
 * mark which executor serves background, blocking, lightweight, scheduled and UI-thread work.
 */
package auth;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider;
import com.google.firebase.FirebaseApp;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.heartbeatinfo.HeartBeatController;
import com.google.firebase.inject.Provider;

public final class AuthInstance extends FirebaseAuth {

    public AuthInstance(FirebaseApp firebaseApp, Provider<InteropAppCheckTokenProvider> provider, Provider<HeartBeatController> provider2, @Background Executor executor, @Blocking Executor executor2, @Lightweight Executor executor3, @Lightweight ScheduledExecutorService scheduledExecutorService, @UiThread Executor executor4) {
        // The argument order must match the superclass constructor exactly, because several
        // parameters share the Executor type and swapping two of them would still compile.
        super(firebaseApp, provider, provider2, executor, executor2, executor3, scheduledExecutorService, executor4);
    }
}
