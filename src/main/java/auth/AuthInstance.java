package auth;

import com.google.firebase.auth.FirebaseAuth;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import app.check.AppCheckSource;
import app.core.AppInstance;
import app.executors.BackgroundPool;
import app.executors.BlockingPool;
import app.executors.LightPool;
import app.executors.MainPool;
import app.heartbeat.HeartbeatSource;
import app.inject.DependencyProvider;

/**
 * Adds no behaviour of its own to FirebaseAuth.
 */
public final class AuthInstance extends FirebaseAuth {

    public AuthInstance(AppInstance firebaseApp, DependencyProvider<AppCheckSource> provider, DependencyProvider<HeartbeatSource> provider2, @BackgroundPool Executor executor, @BlockingPool Executor executor2, @LightPool Executor executor3, @LightPool ScheduledExecutorService scheduledExecutorService, @MainPool Executor executor4) {
        // Arguments are passed through in the same order. Several share the type Executor, so
        // swapping two pools would still compile.
        super(firebaseApp, provider, provider2, executor, executor2, executor3, scheduledExecutorService, executor4);
    }
}
