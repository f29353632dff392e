package app.realm.tasks;

import gp0.h_2;

import io.realm.internal.RealmNotifier;
import io.realm.internal.android.AndroidRealmNotifier;
import io.realm.log.RealmLog;
import io.realm.mongodb.AppException;
import io.realm.mongodb.ErrorCode;

import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;

import on0.n_2;

import vn0.c_2;

/**
 * Runs a computation on an executor and posts its result or error to the callback.
 */
abstract public class AsyncRealmTask<T> {
    /**
     * The callback may be null. In that case results are dropped and errors are only logged.
     */
    @h_2
    private final io.realm.mongodb.a_2.d_2<T> callback;
    private final RealmNotifier notifier;
    private final ThreadPoolExecutor executor;

    public AsyncRealmTask(ThreadPoolExecutor executor, @h_2 io.realm.mongodb.a_2.d_2<T> callback) {
        this.callback = callback;
        this.notifier = new AndroidRealmNotifier(null, new tn0.a_2());
        this.executor = executor;
    }

    // Should calculate the result. The result will be posted back on the caller thread, so
    // a lengthy blocking operation does not affect the calling thread.
    abstract public T compute() throws AppException;

    private void postError(final AppException error) {
        // Stays false when the callback is null or the post is refused. The error is then logged
        // rather than lost.
        boolean isPosted = false;
        if (callback != null) {
            isPosted = notifier.post(new Runnable() {
                @Override
                public void run() {
                    callback.a(io.realm.mongodb.a_2.e_2.g(error));
                }
            });
        }

        if (!isPosted) {
            RealmLog.h(error, "An error was thrown, but could not be posted: \n" + error.toString());
        }
    }

    /**
     * When the callback is null or the post fails, the result is not logged.
     */
    private void postResult(final T result) {
        if (callback != null) {
            notifier.post(new Runnable() {
                @Override
                public void run() {
                    // A null result is delivered as the empty wrapper f(), never as h(null).
                    callback.a(result == null ? io.realm.mongodb.a_2.e_2.f() : io.realm.mongodb.a_2.e_2.h(result));
                }
            });
        }
    }

    // Executes the task in a executor and returns the task that can be cancelled if needed.
    public n_2 execute() {
        final Future<?> future = executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // compute() runs on an executor thread. Every throwable ends in exactly one
                    // postResult or postError call.
                    T result = compute();
                    postResult(result);
                } catch (AppException e) {
                    postError(e);
                } catch (Throwable e) { // Any other failure is reported through the callback as an unknown error.
                    postError(new AppException(ErrorCode.UNKNOWN, "Unexpected error", e));
                }
            }
        });
        // The handle wraps the Future and executor so the caller can cancel the work before or
        // during compute().
        return new c_2(future, executor);
    }
}
