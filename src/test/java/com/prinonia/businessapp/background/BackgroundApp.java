package com.prinonia.businessapp.background;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.prinonia.businessapp.backend.Backend;
import com.prinonia.businessapp.start.AppDriver;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.tracking.ServiceHolder;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * What the background-job tests share: the app's singleton component (the objects the app hands its
 * callers), WorkManager on the app's own worker factory with work-testing's executor, and a logged-in
 * wallet (the session that login leaves in the app's preferences, with its token known to the back end).
 */
final class BackgroundApp {

    /**
     * The wallet logIn signs in and the tests check in what the back end receives.
     */
    static final String WALLET = "01712345678";

    private BackgroundApp() {
    }

    static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** What the app's singleton component hands out under this name (e.g. "notificationService"). */
    @SuppressWarnings("unchecked")
    static <T> T provided(String name) {
        // The application is Hilt's component manager; its singleton component has one accessor
        // per provided object.
        Object component = ((GeneratedComponentManager<?>) app()).generatedComponent();
        try {
            // Only methods declared on the component's own class with no parameters are found; an
            // unknown name ends in IllegalStateException.
            Method method = component.getClass().getDeclaredMethod(name);
            // Lets the accessor be called even if it is not public.
            method.setAccessible(true);
            return (T) method.invoke(component);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WorkManager as the app's start provider sets it up (the app's worker factory), run by the test. */
    static WorkManager workManager() {
        // Must run before getInstance; the app's worker factory builds the workers with their
        // dependencies, and SynchronousExecutor runs WorkManager's own tasks at once on the
        // calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app(), new Configuration.Builder()
                .setWorkerFactory(ServiceHolder.getService())
                .setExecutor(new SynchronousExecutor())
                .build());
        return WorkManager.getInstance(app());
    }

    static void logIn(Backend backend) {
        AppDriver.signIn(backend, WALLET, "12345");
    }

    /** The work's state once it is no longer running (CoroutineWorkers finish off the test's thread). */
    static WorkInfo.State awaitFinished(WorkManager workManager, UUID id) throws Exception {
        // Up to 200 polls of 50 ms, about 10 s.
        for (int i = 0; i < 200; i++) {
            WorkInfo info = workManager.getWorkInfoById(id).get();
            if (info != null && info.getState().isFinished()) {
                return info.getState();
            }
            Thread.sleep(50);
        }
        // After the wait the current state is returned, finished or not.
        return workManager.getWorkInfoById(id).get().getState();
    }

    /** Runs a call where the app would (Room refuses the main thread). */
    static <T> T offMainThread(Callable<T> call) throws Exception {
        // A new thread per call, shut down afterwards; a failure of the call comes back from get()
        // as an ExecutionException.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } finally {
            executor.shutdown();
        }
    }

    /** The work once its first run is over (finished, or back in the queue for a retry). */
    static WorkInfo awaitAttempt(WorkManager workManager, UUID id) throws Exception {
        WorkInfo info = workManager.getWorkInfoById(id).get();
        // Stops when finished, or once at least one run is counted and the work is no longer
        // RUNNING (back in the queue); about 10 s at most.
        for (int i = 0; i < 200 && !info.getState().isFinished()
                && (info.getRunAttemptCount() == 0 || info.getState() == WorkInfo.State.RUNNING); i++) {
            Thread.sleep(50);
            info = workManager.getWorkInfoById(id).get();
        }
        return info;
    }

    static WorkInfo unique(WorkManager workManager, String name) throws Exception {
        List<WorkInfo> infos = workManager.getWorkInfosForUniqueWork(name).get();
        // No work gives null; with several entries the last one is taken.
        return infos.isEmpty() ? null : infos.get(infos.size() - 1);
    }
}
