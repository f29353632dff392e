/*
 * When run, calls onRequestWaitingUser on the core's listener, or logs an error if no listener is
 * set.
 */
package pos.sdk;

public final class WaitingUserRunnable implements Runnable {
    public final PosCore sdk;

    public WaitingUserRunnable(PosCore sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onRequestWaitingUser();
        } else {
            PosLog.error("onRequestWaitingUser; listener is null");
        }
    }
}
