/*
 * Runnable that, when run, calls onRequestPinResult on the owning PosDevice's listener, or logs an
 * error if that listener is null; the listener is read at run time.
 */
package pos.sdk;

import android.util.Log;

import java.util.ArrayList;

public final class PinResultTask implements Runnable {
    public final PosDevice owner;

    public PinResultTask(PosDevice owner, ArrayList results, int count) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PosDevice.Listener listener = owner.listener;
        if (listener != null) {
            listener.onRequestPinResult();
        } else {
            Log.e("POS_SDK", "onQposRequestPinResult; listener is null");
        }
    }
}
