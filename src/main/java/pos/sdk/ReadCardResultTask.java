/*
 * Runnable that calls onReturnReadCardResult on the PosCore listener as read at run time, and logs
 * an error instead when no listener is set.
 */
package pos.sdk;

import android.util.Log;

import java.util.Hashtable;

public final class ReadCardResultTask implements Runnable {
    public final PosCore core;

    public ReadCardResultTask(PosCore key, Hashtable kernelKey) {
        this.core = key;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = this.core.listener;
        if (listener != null) {
            listener.onReturnReadCardResult();
            return;
        }
        Log.e("POS_SDK", "onReturnReadCardResult; listener is null");
    }
}
