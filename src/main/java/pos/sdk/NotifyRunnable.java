/*
 * Calls onNotify on the core's listener when run; with no listener it does nothing and logs
 * nothing.
 */
package pos.sdk;

public final class NotifyRunnable implements Runnable {
    public final PosCore sdk;

    public NotifyRunnable(PosCore sdk, boolean b) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onNotify();
        }
    }
}
