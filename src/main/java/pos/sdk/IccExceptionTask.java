/*
 * Runnable that, when run, calls onEmvICCExceptionData on the listener of the PosCore it was built
 * with, or logs an error if that listener is null; the listener is read at run time.
 */
package pos.sdk;

import android.util.Log;

public final class IccExceptionTask implements Runnable
{
    public final PosCore owner;

    public IccExceptionTask(PosCore owner, String message) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        PosDevice.Listener listener = owner.listener;
        if ( listener != null )
        {
            listener.onEmvICCExceptionData();
        } else {
            Log.e("POS_SDK", "onEmvICCExceptionData; listener is null");
        }
    }

}
