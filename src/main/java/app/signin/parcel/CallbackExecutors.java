package app.signin.parcel;

import java.util.concurrent.ExecutorService;

@p50.a_2
public final class CallbackExecutors {
    private CallbackExecutors() {
    }

    /**
     * Returns an unconfigurable single-thread executor for invoking callbacks.
     */
    @p50.a_2
    @r.o0_2
    public static ExecutorService getCallbackExecutor() {
        // The first call runs CallbackExecutorHolder's static initializer. Every call returns that
        // same instance.
        return CallbackExecutorHolder.callbackExecutor;
    }
}
