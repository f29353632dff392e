/*
 * Builds the executor shared by CallbackExecutors once, when the class is initialized: a pool with
 * one thread, an unbounded queue and threads named by NamedThreadFactory.
 */
package app.signin.parcel;

import com.google.android.gms.internal.common.zzh;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

final class CallbackExecutorHolder {
    static final ExecutorService callbackExecutor;

    static {
        zzh.zza();

        com.google.android.gms.common.util.concurrent.NamedThreadFactory threadFactory = new com.google.android.gms.common.util.concurrent.NamedThreadFactory("CallbackExecutor");

        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
        // Lets the single thread exit after 60 idle seconds, so an idle executor holds no thread.
        threadPool.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor, so callers cannot change its pool size or
        // timeout.
        callbackExecutor = Executors.unconfigurableExecutorService(threadPool);
    }
}
