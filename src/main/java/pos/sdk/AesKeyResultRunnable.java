/*
 * When run, calls onReturnAESTransmissonKeyResult on the core's current listener, or logs an error
 * if no listener is set.
 */
package pos.sdk;

public final class AesKeyResultRunnable implements Runnable {
    public final PosCore sdk;

    public AesKeyResultRunnable(PosCore sdk, boolean b, String str) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onReturnAESTransmissonKeyResult();
        } else {
            PosLog.error("onReturnAESTransmissonKeyResult; listener is null");
        }
    }
}
