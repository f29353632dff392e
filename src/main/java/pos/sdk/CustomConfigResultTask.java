/*
 * This task delivers onCustomConfigResult to whatever listener the device holds at the moment it
 * runs. With no listener, it only writes an error line under the POS_SDK tag.
 */
package pos.sdk;

import android.util.Log;

public final class CustomConfigResultTask implements Runnable {
    public final PosCore device;
    public CustomConfigResultTask(PosCore posCore, boolean success, String result) {
        device = posCore;
    }

    @Override
    public final void run() {
        PosCore.PosListener listener = device.listener;
        if (listener != null) {
            listener.onCustomConfigResult();
        } else {
            Boolean debug = PosLog.debugEnabled;
            Log.e("POS_SDK", "onReturnCustomConfigResult; listener is null");
        }
    }
}
