/*
 * When run, reports through onReturnD20SleepTimeResult on the core's listener, or logs an error if
 * that listener is null.
 */
package pos.sdk;

public final class SleepTimeRunnable implements Runnable {
    public final PosCore sdk;

    public SleepTimeRunnable(PosCore sdk, boolean b) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onReturnD20SleepTimeResult();
        } else {
            PosLog.error("onReturnD20SleepTimeResult; listener is null");
        }
    }
}
