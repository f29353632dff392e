/*
 * When run, notifies the core's listener through onReturnMPUCardInfo; if the listener is null, an
 * error naming that callback is logged.
 */
package pos.sdk;

import java.util.Hashtable;

public final class MpuCardInfoRunnable implements Runnable {
    public final PosCore sdk;

    public MpuCardInfoRunnable(PosCore sdk, Hashtable<String, String> hashtable) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onReturnMPUCardInfo();
        } else {
            PosLog.error("onReturnMPUCardInfo; listener is null");
        }
    }
}
