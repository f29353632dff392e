/*
 * When run, calls onReturnPowerOffNFCResult on the core's listener, or logs an error if the
 * listener is null.
 */
package pos.sdk;

public final class PowerOffNfcRunnable implements Runnable {
    public final PosCore sdk;

    public PowerOffNfcRunnable(PosCore sdk) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onReturnPowerOffNFCResult();
        } else {
            PosLog.error("onReturnPowerOffNFCResult; listener is null");
        }
    }
}
