/*
 * Reports the buzzer-time result: run calls onSetBuzzerTimeResult on the core's listener, or logs
 * an error when that listener is null.
 */
package pos.sdk;

public final class BuzzerTimeRunnable implements Runnable {
    public final PosCore sdk;

    public BuzzerTimeRunnable(PosCore sdk, boolean b) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onSetBuzzerTimeResult();
        } else {
            PosLog.error("onSetBuzzerTimeResult; listener is null");
        }
    }
}
