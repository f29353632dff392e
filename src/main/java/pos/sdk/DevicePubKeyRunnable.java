/*
 * When run, calls onGetDevicePubKey on the core's current listener, logging an error instead if no
 * listener has been set.
 */
package pos.sdk;

import java.util.Hashtable;

public final class DevicePubKeyRunnable implements Runnable {
    public final PosCore sdk;

    public DevicePubKeyRunnable(PosCore sdk, Hashtable<String, String> hashtable) {
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        PosCore.Listener listener = sdk.listener;
        if (listener != null) {
            listener.onGetDevicePubKey();
        } else {
            PosLog.error("onGetDevicePubKey; listener is null");
        }
    }
}
