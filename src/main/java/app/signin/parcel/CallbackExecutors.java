/*
 * Returns the shared callback executor from CallbackExecutorHolder; that holder class, and so the
 * executor, is initialized on the first call.
 */
package app.signin.parcel;

import java.util.concurrent.ExecutorService;

@com.google.android.gms.common.annotation.KeepForSdk
public final class CallbackExecutors {
    private CallbackExecutors() {
    }

    /**
     * Returns an unconfigurable single-thread executor for invoking callbacks.
     */
    @com.google.android.gms.common.annotation.KeepForSdk
    @androidx.annotation.NonNull
    public static ExecutorService getCallbackExecutor() {
        return CallbackExecutorHolder.callbackExecutor;
    }
}
