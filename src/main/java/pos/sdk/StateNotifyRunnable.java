/*
 * Calls onStateNotify on the core's listener when run; if no listener is set it returns without
 * logging.
 */
package pos.sdk;

public final class StateNotifyRunnable implements Runnable {
    public StateNotifyRunnable(PosCore sdk, String status, String stage) {
        this.sdk = sdk;
    }

    public final PosCore sdk;

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onStateNotify();
        }
    }
}
