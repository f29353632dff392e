/*
 * Holds the success flag given at construction and, when run, passes it to
 * onReturnPowerOnIccResult on the core's listener, or logs an error if that listener is null.
 */
package pos.sdk;

public final class PowerOnIccRunnable implements Runnable {
    public final PosCore sdk;
    public final boolean powerOnSuccess;

    public PowerOnIccRunnable(PosCore sdk, boolean success, String cardType, String mode, int n) {
        this.sdk = sdk;
        this.powerOnSuccess = success;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onReturnPowerOnIccResult(this.powerOnSuccess);
        } else {
            PosLog.error("onReturnPowerOnIccResult; listener is null");
        }
    }
}
