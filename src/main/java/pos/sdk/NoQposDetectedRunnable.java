/*
 * When run, calls onRequestNoQposDetected on the core's listener, or logs an error if no listener
 * is set.
 */
package pos.sdk;

public final class NoQposDetectedRunnable implements Runnable {
    public final PosCore sdk;

    public NoQposDetectedRunnable(PosCore sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onRequestNoQposDetected();
        } else {
            PosLog.error("onRequestNoQposDetected; listener is null");
        }
    }
}
