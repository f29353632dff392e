/*
 * When run, calls onReturnRSAResult on the core's listener, or logs an error when no listener is
 * set.
 */
package pos.sdk;

public final class RsaResultRunnable implements Runnable {
    public final PosCore sdk;

    public RsaResultRunnable(PosCore sdk, String value) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onReturnRSAResult();
        } else {
            PosLog.error("onReturnRSAResult; listener is null");
        }
    }
}
