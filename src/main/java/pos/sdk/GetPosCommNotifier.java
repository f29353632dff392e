/*
 * Runnable that, when run, calls onGetPosComm on the listener of the PosCore passed in, or logs an
 * error under the POS_SDK tag if that listener is null.
 */
package pos.sdk;

import android.util.Log;

public final class GetPosCommNotifier implements Runnable
{

    public GetPosCommNotifier(PosCore posCore, int value, String text, String extra)
    {
    	super();
        owner = posCore;
    }

    @Override
    public final void run()
    {
        PosCore.Listener listener = owner.listener;
        if(listener != null)
            listener.onGetPosComm();
        else
        {
            Boolean logEnabled = PosLog.debugEnabled;
            Log.e("POS_SDK", "onGetPosComm; listener is null");
        }
    }

    public final PosCore owner;
}
