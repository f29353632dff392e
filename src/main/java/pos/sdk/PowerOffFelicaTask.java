/*
 * A Runnable that calls the listener's FeliCa power-off result callback, or logs an error when no
 * listener is set; the result passed in is not kept.
 */
package pos.sdk;

import android.util.Log;

public final class PowerOffFelicaTask implements Runnable {

    public final PosCore posCore;

    public PowerOffFelicaTask(PosCore posCore, PosCore.FelicaResult result) {

        this.posCore = posCore;
    }

    @Override
    public void run() {
        PosCore.Listener listener = posCore.listener;
        if (listener != null)
            listener.onReturnPowerOffFelicaResult();
        else {
            Log.e("POS_SDK", "onReturnPowerOffFelicaResult; listener is null");
        }
    }
}
