/*
 * Runnable that, when run, reports firmware-update progress to its PosCore's listener, or logs an
 * error under the POS_SDK tag when none is set.
 */
package pos.sdk;

import android.util.Log;

public final class FirmwareProgressNotifier implements Runnable
{

    public FirmwareProgressNotifier(PosCore posCore)
    {
    	super();
        owner = posCore;
    }

    @Override
    public final void run()
    {
        // The listener is read once into a local, so the null check and the call use the same
        // reference.
        PosCore.Listener listener = owner.listener;
        if(listener != null)
            listener.onReturnUpdatePosFirmwareProgress();
        else
        {
            Boolean logEnabled = PosLog.debugEnabled;
            Log.e("POS_SDK", "onReturnUpdatePosFirmwareProgressResult; listener is null");
        }
    }

    public final PosCore owner;
}
