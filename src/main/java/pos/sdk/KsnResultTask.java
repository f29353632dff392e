/*
 * The KSN callback is handed to the device's listener as onQposKsnResult when this task runs. With
 * no listener present, the only effect is an error logged under the POS_SDK tag.
 */
package pos.sdk;

import android.util.Log;

import java.util.Hashtable;

public final class KsnResultTask implements Runnable {
    public final PosCore device;
    public KsnResultTask(PosCore posCore, Hashtable ksn) {
        device = posCore;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = device.listener;
        if (listener != null) {
            listener.onQposKsnResult();
        } else {
            Boolean debug = PosLog.debugEnabled;
            Log.e("POS_SDK", "onQposKsnResult; listener is null");
        }
    }
}
