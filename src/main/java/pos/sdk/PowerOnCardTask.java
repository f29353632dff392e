/*
 * Runnable that, when run, calls onReturnPowerOnCardResult on the owning PosDevice's listener, or
 * logs an error if that listener is null; the listener is read at run time.
 */
package pos.sdk;

import android.util.Log;

import java.util.Hashtable;

public final class PowerOnCardTask implements Runnable
{
    public final PosDevice owner;

    public PowerOnCardTask(PosDevice owner, Hashtable data) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PosDevice.Listener listener = owner.listener;
        if ( listener != null ) {
            listener.onReturnPowerOnCardResult();
        } else {
            Log.e("POS_SDK", "onReturnPowerOnCardResult; listener is null");
        }
    }
}
