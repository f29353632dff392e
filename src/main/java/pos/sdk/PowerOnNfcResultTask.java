/*
 * Runnable that calls the PosCore listener's onReturnPowerOnNFCResult when run, or logs an error
 * when no listener is registered.
 */
package pos.sdk;

import android.util.Log;

public final class PowerOnNfcResultTask implements Runnable {
    public final PosCore pos;


    @Override
    public final void run() {
        if (pos.listener != null)
            pos.listener.onReturnPowerOnNFCResult();
        else
            Log.e("POS_SDK", "onReturnPowerOnNFCResult; listener is null");
    }

    public PowerOnNfcResultTask(final PosCore pos, final boolean flag, final String s, final String s2, final int n) {
        super();
        this.pos = pos;
    }

}
