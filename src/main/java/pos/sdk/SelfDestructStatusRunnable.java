/*
 * When run, calls onQposReturnRealTimeSelfDestructStatus on the core's listener; a null listener
 * leads to an error log instead.
 */
package pos.sdk;

public final class SelfDestructStatusRunnable implements Runnable {
    public final PosCore sdk;

    public SelfDestructStatusRunnable(PosCore sdk, boolean b, String str) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onQposReturnRealTimeSelfDestructStatus();
        } else {
            PosLog.error("onQposReturnRealTimeSelfDestructStatus; listener is null");
        }
    }
}
