/*
 * A Runnable that calls the listener's LED-colour-result callback, or logs an error when no
 * listener is set; the result string passed in is not kept.
 */
package pos.sdk;

import android.util.Log;

public final class LedColorResultTask implements Runnable {

    public final PosCore posCore;

    public LedColorResultTask(PosCore posCore, String result) {

        this.posCore = posCore;
    }

    @Override
    public void run() {

        PosCore.Listener listener = posCore.listener;
        if (listener != null)
            listener.onQposGetLEDColorResult();
        else {
            Log.e("POS_SDK", "onQposGetLEDColorResult; listener is null");
        }
    }
}
