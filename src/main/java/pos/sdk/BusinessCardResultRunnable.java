/*
 * When run, hands off to onReadBusinessCardResult on the core's listener; with a null listener it
 * logs an error instead.
 */
package pos.sdk;

public final class BusinessCardResultRunnable implements Runnable {
    public final PosCore sdk;

    public BusinessCardResultRunnable(PosCore sdk, boolean b, String str) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onReadBusinessCardResult();
        } else {
            PosLog.error("onReadBusinessCardResult; listener is null");
        }
    }
}
